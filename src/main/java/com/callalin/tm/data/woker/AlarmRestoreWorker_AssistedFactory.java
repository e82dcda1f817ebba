/*
 * Marks the factory interface that builds AlarmRestoreWorker objects from a context and worker
 * parameters.
 */
package com.callalin.tm.data.woker;

import dagger.assisted.AssistedFactory;

import androidx.hilt.work.WorkerAssistedFactory;

@AssistedFactory
public interface AlarmRestoreWorker_AssistedFactory extends WorkerAssistedFactory<AlarmRestoreWorker> {
}
