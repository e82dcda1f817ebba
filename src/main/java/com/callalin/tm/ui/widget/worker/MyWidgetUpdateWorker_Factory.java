/*
 * Creates MyWidgetUpdateWorker instances by combining a context and worker parameters, passed at
 * call time, with a WidgetRepository taken from a stored provider. It does not implement Factory,
 * because get needs those two runtime arguments.
 */
package com.callalin.tm.ui.widget.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.callalin.tm.data.repository.WidgetRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyWidgetUpdateWorker_Factory {
  private final Provider<WidgetRepository> widgetRepositoryProvider;

  public MyWidgetUpdateWorker_Factory(Provider<WidgetRepository> widgetRepositoryProvider) {
    this.widgetRepositoryProvider = widgetRepositoryProvider;
  }

  public static MyWidgetUpdateWorker_Factory create(
      Provider<WidgetRepository> widgetRepositoryProvider) {
    return new MyWidgetUpdateWorker_Factory(widgetRepositoryProvider);
  }

  public static MyWidgetUpdateWorker newInstance(Context appContext, WorkerParameters params,
      WidgetRepository widgetRepository) {
    return new MyWidgetUpdateWorker(appContext, params, widgetRepository);
  }

  public MyWidgetUpdateWorker get(Context appContext, WorkerParameters params) {
    // Reads the repository provider on every call and constructs a new worker each time.
    return newInstance(appContext, params, widgetRepositoryProvider.get());
  }
}
