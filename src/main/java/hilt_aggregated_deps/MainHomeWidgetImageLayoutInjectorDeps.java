package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt reads this to install the entry point MainHomeWidgetImageLayout_GeneratedInjector into ViewComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewComponent",
    entryPoints = "com.callalin.tm.ui.custom.MainHomeWidgetImageLayout_GeneratedInjector")
public class MainHomeWidgetImageLayoutInjectorDeps {}
