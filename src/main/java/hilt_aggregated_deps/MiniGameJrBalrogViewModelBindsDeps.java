package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt reads this to install the module BindsModule into ViewModelComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.callalin.tm.ui.viewmodel.minigame.MiniGameJrBalrogViewModel_HiltModules.BindsModule")
public class MiniGameJrBalrogViewModelBindsDeps {}
