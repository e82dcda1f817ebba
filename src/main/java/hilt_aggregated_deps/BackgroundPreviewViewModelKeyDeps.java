package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt reads this to install the module KeyModule into ActivityRetainedComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.callalin.tm.ui.viewmodel.BackgroundPreviewViewModel_HiltModules.KeyModule")
public class BackgroundPreviewViewModelKeyDeps {}
