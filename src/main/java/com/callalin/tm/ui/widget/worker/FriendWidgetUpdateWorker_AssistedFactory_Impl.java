/*
 * Implements the friend worker's assisted factory by forwarding the runtime context and parameters
 * to FriendWidgetUpdateWorker_Factory, which adds both injected repositories.
 */
package com.callalin.tm.ui.widget.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import dagger.internal.Provider;

@DaggerGenerated
public final class FriendWidgetUpdateWorker_AssistedFactory_Impl implements FriendWidgetUpdateWorker_AssistedFactory {
  private final FriendWidgetUpdateWorker_Factory delegateFactory;

  FriendWidgetUpdateWorker_AssistedFactory_Impl(FriendWidgetUpdateWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FriendWidgetUpdateWorker create(Context context, WorkerParameters parameters) {
    // Only the context and parameters come from the caller; the widget and friend repositories are
    // supplied by the graph inside the delegate.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<FriendWidgetUpdateWorker_AssistedFactory> create(
      FriendWidgetUpdateWorker_Factory delegateFactory) {
    return InstanceFactory.create(new FriendWidgetUpdateWorker_AssistedFactory_Impl(delegateFactory));
  }
}
