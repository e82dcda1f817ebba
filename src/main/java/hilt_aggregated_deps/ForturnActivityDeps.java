package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt reads this to install the entry point ForturnActivity_GeneratedInjector into ActivityComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.callalin.tm.ui.activity.ForturnActivity_GeneratedInjector")
public class ForturnActivityDeps {}
