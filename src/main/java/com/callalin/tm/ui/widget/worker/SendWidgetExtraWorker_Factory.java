/*
 * Builds SendWidgetExtraWorker objects. The caller of get supplies the context and
 * WorkerParameters, and the held provider supplies the WidgetRepository; all three go to the
 * worker constructor through newInstance.
 */
package com.callalin.tm.ui.widget.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.callalin.tm.data.repository.WidgetRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

/**
 * Only the repository provider is held, not the context or parameters, so one factory can build
 * any number of workers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendWidgetExtraWorker_Factory {
  /**
   * Whether each worker gets the same repository or a new one is decided by this provider's
   * scoping, not by the factory.
   */
  private final Provider<WidgetRepository> widgetRepositoryProvider;

  public SendWidgetExtraWorker_Factory(Provider<WidgetRepository> widgetRepositoryProvider) {
    this.widgetRepositoryProvider = widgetRepositoryProvider;
  }

  /**
   * Same as the constructor; the static form lets callers build the factory from a provider alone.
   */
  public static SendWidgetExtraWorker_Factory create(
      Provider<WidgetRepository> widgetRepositoryProvider) {
    return new SendWidgetExtraWorker_Factory(widgetRepositoryProvider);
  }

  /**
   * Argument order follows the worker constructor: context, parameters, then repository.
   */
  public static SendWidgetExtraWorker newInstance(Context appContext, WorkerParameters params,
      WidgetRepository widgetRepository) {
    return new SendWidgetExtraWorker(appContext, params, widgetRepository);
  }

  public SendWidgetExtraWorker get(Context appContext, WorkerParameters params) {
    // The repository is fetched on each call, and context and params pass through unchanged.
    return newInstance(appContext, params, widgetRepositoryProvider.get());
  }
}
