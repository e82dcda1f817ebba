/*
 * Implements SendWidgetExtraWorker's assisted factory by forwarding the runtime context and
 * parameters to SendWidgetExtraWorker_Factory, which supplies the worker's injected dependencies.
 */
package com.callalin.tm.ui.widget.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import dagger.internal.Provider;

@DaggerGenerated
public final class SendWidgetExtraWorker_AssistedFactory_Impl implements SendWidgetExtraWorker_AssistedFactory {
  private final SendWidgetExtraWorker_Factory delegateFactory;

  SendWidgetExtraWorker_AssistedFactory_Impl(SendWidgetExtraWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SendWidgetExtraWorker create(Context context, WorkerParameters parameters) {
    // Only the context and parameters come from the caller; the delegate fills in everything else.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<SendWidgetExtraWorker_AssistedFactory> create(
      SendWidgetExtraWorker_Factory delegateFactory) {
    // Wraps one new instance in InstanceFactory, so every get on the returned provider yields that
    // same assisted factory.
    return InstanceFactory.create(new SendWidgetExtraWorker_AssistedFactory_Impl(delegateFactory));
  }
}
