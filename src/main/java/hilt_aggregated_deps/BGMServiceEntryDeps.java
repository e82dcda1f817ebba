package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt reads this to install the entry point BGMService_GeneratedInjector into ServiceComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ServiceComponent",
    entryPoints = "com.callalin.tm.service.BGMService_GeneratedInjector")
public class BGMServiceEntryDeps {}
