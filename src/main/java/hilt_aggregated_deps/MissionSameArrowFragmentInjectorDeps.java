package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt reads this to install the entry point MissionSameArrowFragment_GeneratedInjector into FragmentComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.callalin.tm.ui.fragment.alarmmission.MissionSameArrowFragment_GeneratedInjector")
public class MissionSameArrowFragmentInjectorDeps {}
