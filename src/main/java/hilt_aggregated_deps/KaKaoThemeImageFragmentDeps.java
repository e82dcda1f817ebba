package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt reads this at build time to add the fragment injector to FragmentComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.callalin.tm.ui.fragment.KaKaoThemeImageFragment_GeneratedInjector")
public class KaKaoThemeImageFragmentDeps {}
