package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt reads this to install the entry point BackgroundPreviewActivity_GeneratedInjector into ActivityComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.callalin.tm.ui.activity.BackgroundPreviewActivity_GeneratedInjector")
public class BackgroundPreviewActivityEntryDeps {}
