/*
 * Implements the AlarmRestoreWorker factory interface by forwarding each create(context,
 * parameters) call to an AlarmRestoreWorker_Factory, which adds the injected alarm manager and
 * constructs the worker. The static create() wraps one new implementation in an InstanceFactory,
 * so that provider returns the same object on every get().
 */
package com.callalin.tm.data.woker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class AlarmRestoreWorker_AssistedFactory_Impl implements AlarmRestoreWorker_AssistedFactory {
    private final AlarmRestoreWorker_Factory delegateFactory;

    AlarmRestoreWorker_AssistedFactory_Impl(AlarmRestoreWorker_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public AlarmRestoreWorker create(Context context, WorkerParameters parameters) {
        return delegateFactory.get(context, parameters);
    }

    public static Provider<AlarmRestoreWorker_AssistedFactory> create(
            AlarmRestoreWorker_Factory delegateFactory) {
        return InstanceFactory.create(new AlarmRestoreWorker_AssistedFactory_Impl(delegateFactory));
    }
}
