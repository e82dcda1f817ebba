package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt reads this to install the entry point TutorialAlarmFragment_GeneratedInjector into FragmentComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.callalin.tm.ui.fragment.tutorial.TutorialAlarmFragment_GeneratedInjector")
public class TutorialAlarmFragmentInjectorDeps {}
