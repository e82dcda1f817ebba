package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt reads this to install the view model BindsModule into ViewModelComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.callalin.tm.ui.viewmodel.BackgroundEditorViewModel_HiltModules.BindsModule")
public class BackgroundEditorViewModelBindsDeps {}
