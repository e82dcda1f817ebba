package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt reads this at build time to add the activity injector to ActivityComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.callalin.tm.ui.activity.WidgetConfigureActivity_GeneratedInjector")
public class WidgetConfigureActivityDeps {}
