package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt reads this to install the module FriendWidgetUpdateWorker_HiltModule into SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.callalin.tm.ui.widget.worker.FriendWidgetUpdateWorker_HiltModule")
public class FriendWidgetUpdateWorkerHiltDeps {}
