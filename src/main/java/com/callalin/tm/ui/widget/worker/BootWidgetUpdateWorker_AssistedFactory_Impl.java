/*
 * Implements the boot worker's assisted factory by forwarding the runtime context and parameters
 * to BootWidgetUpdateWorker_Factory, which adds the injected WidgetRepository.
 */
package com.callalin.tm.ui.widget.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import dagger.internal.Provider;

@DaggerGenerated
public final class BootWidgetUpdateWorker_AssistedFactory_Impl implements BootWidgetUpdateWorker_AssistedFactory {
  private final BootWidgetUpdateWorker_Factory delegateFactory;

  BootWidgetUpdateWorker_AssistedFactory_Impl(BootWidgetUpdateWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BootWidgetUpdateWorker create(Context context, WorkerParameters parameters) {
    // The context and parameters come from the caller at run time; only the repository is supplied
    // by the graph.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<BootWidgetUpdateWorker_AssistedFactory> create(
      BootWidgetUpdateWorker_Factory delegateFactory) {
    return InstanceFactory.create(new BootWidgetUpdateWorker_AssistedFactory_Impl(delegateFactory));
  }
}
