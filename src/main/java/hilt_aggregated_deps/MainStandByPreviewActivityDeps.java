package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt reads this to install the entry point MainStandByPreviewActivity_GeneratedInjector into ActivityComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.callalin.tm.ui.activity.MainStandByPreviewActivity_GeneratedInjector")
public class MainStandByPreviewActivityDeps {}
