/*
 * Creates FriendWidgetUpdateWorker instances by combining a context and worker parameters, given
 * at call time, with a WidgetRepository and a FriendRepository taken from stored providers. It
 * does not implement Factory, because get needs the two runtime arguments. newInstance is the
 * single call site of the worker constructor.
 */
package com.callalin.tm.ui.widget.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.callalin.tm.data.repository.FriendRepository;
import com.callalin.tm.data.repository.WidgetRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FriendWidgetUpdateWorker_Factory {
  /**
   * Both provider fields are final and are read once per get call, in widget-then-friend order.
   */
  private final Provider<WidgetRepository> widgetRepositoryProvider;

  private final Provider<FriendRepository> friendRepositoryProvider;

  public FriendWidgetUpdateWorker_Factory(Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider) {
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
  }

  public static FriendWidgetUpdateWorker_Factory create(
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider) {
    return new FriendWidgetUpdateWorker_Factory(widgetRepositoryProvider, friendRepositoryProvider);
  }

  public static FriendWidgetUpdateWorker newInstance(Context appContext, WorkerParameters params,
      WidgetRepository widgetRepository, FriendRepository friendRepository) {
    return new FriendWidgetUpdateWorker(appContext, params, widgetRepository, friendRepository);
  }

  public FriendWidgetUpdateWorker get(Context appContext, WorkerParameters params) {
    // Fetches the widget repository before the friend repository, so if the first provider throws,
    // the second is never read. Each call constructs a new worker.
    return newInstance(appContext, params, widgetRepositoryProvider.get(), friendRepositoryProvider.get());
  }
}
