package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt reads this to install the module AlarmRestoreWorker_HiltModule into SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.callalin.tm.data.woker.AlarmRestoreWorker_HiltModule")
public class AlarmRestoreWorkerModuleDeps {}
