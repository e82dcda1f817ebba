package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt reads this to install the entry point InAppWidgetLayout_GeneratedInjector into ViewComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewComponent",
    entryPoints = "com.callalin.tm.ui.custom.InAppWidgetLayout_GeneratedInjector")
public class InAppWidgetLayoutInjectorDeps {}
