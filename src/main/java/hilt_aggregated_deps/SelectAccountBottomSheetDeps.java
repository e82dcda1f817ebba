package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt reads this to install the entry point SelectAccountBottomSheet_GeneratedInjector into FragmentComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.callalin.tm.ui.dialog.representative_character.SelectAccountBottomSheet_GeneratedInjector")
public class SelectAccountBottomSheetDeps {}
