/*
 * Implements MyWidgetUpdateWorker's assisted factory by forwarding the runtime context and
 * parameters to MyWidgetUpdateWorker_Factory, which adds the injected WidgetRepository.
 */
package com.callalin.tm.ui.widget.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import dagger.internal.Provider;

@DaggerGenerated
public final class MyWidgetUpdateWorker_AssistedFactory_Impl implements MyWidgetUpdateWorker_AssistedFactory {
  private final MyWidgetUpdateWorker_Factory delegateFactory;

  MyWidgetUpdateWorker_AssistedFactory_Impl(MyWidgetUpdateWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MyWidgetUpdateWorker create(Context context, WorkerParameters parameters) {
    // The context and parameters come from the caller at run time; only the repository is supplied
    // by the graph.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<MyWidgetUpdateWorker_AssistedFactory> create(
      MyWidgetUpdateWorker_Factory delegateFactory) {
    return InstanceFactory.create(new MyWidgetUpdateWorker_AssistedFactory_Impl(delegateFactory));
  }
}
