/*
 * Builds AlarmRestoreWorker objects from the Context and WorkerParameters, which are only known
 * when the work runs, plus a TMAlarmManager taken from a provider. get() therefore takes those
 * values as arguments instead of reading them from providers, and it reads the alarm manager
 * provider again on every call.
 */
package com.callalin.tm.data.woker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.callalin.tm.data.manager.TMAlarmManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class AlarmRestoreWorker_Factory {
    private final Provider<TMAlarmManager> tmAlarmManagerProvider;

    public AlarmRestoreWorker_Factory(Provider<TMAlarmManager> tmAlarmManagerProvider) {
        this.tmAlarmManagerProvider = tmAlarmManagerProvider;
    }

    /**
     * The argument order matches newInstance and the worker constructor: context, params, then the
     * alarm manager.
     */
    public AlarmRestoreWorker get(Context context, WorkerParameters params) {
        return newInstance(context, params, tmAlarmManagerProvider.get());
    }

    public static AlarmRestoreWorker_Factory create(
            Provider<TMAlarmManager> tmAlarmManagerProvider) {
        return new AlarmRestoreWorker_Factory(tmAlarmManagerProvider);
    }

    public static AlarmRestoreWorker newInstance(Context context, WorkerParameters params,
            TMAlarmManager tmAlarmManager) {
        return new AlarmRestoreWorker(context, params, tmAlarmManager);
    }
}
