package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt reads this to install the view model KeyModule into ActivityRetainedComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.callalin.tm.ui.viewmodel.SplashViewModel_HiltModules.KeyModule")
public class SplashViewModelKeyDeps {}
