package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt reads this to install the worker module into SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.callalin.tm.ui.widget.worker.MyWidgetUpdateWorker_HiltModule")
public class MyWidgetUpdateWorkerDeps {}
