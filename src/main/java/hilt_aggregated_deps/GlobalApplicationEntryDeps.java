package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt reads this to install the entry point GlobalApplication_GeneratedInjector into SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.callalin.tm.GlobalApplication_GeneratedInjector")
public class GlobalApplicationEntryDeps {}
