package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt reads this to install the entry point MissionPlusInputFragment_GeneratedInjector into FragmentComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.callalin.tm.ui.fragment.alarmmission.MissionPlusInputFragment_GeneratedInjector")
public class MissionPlusInputFragmentInjectorDeps {}
