package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt reads this to install the entry point ThemeMapleEntryPoint into SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.callalin.tm.di.ThemeMapleEntryPoint")
public class ThemeMapleEntryPointDeps {}
