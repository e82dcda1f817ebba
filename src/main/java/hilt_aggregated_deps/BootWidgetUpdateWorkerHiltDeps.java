package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt reads this to install the module BootWidgetUpdateWorker_HiltModule into SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.callalin.tm.ui.widget.worker.BootWidgetUpdateWorker_HiltModule")
public class BootWidgetUpdateWorkerHiltDeps {}
