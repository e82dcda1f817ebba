package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Hilt reads this to install the entry point CodiTextEditDialog_GeneratedInjector into FragmentComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.callalin.tm.ui.dialog.CodiTextEditDialog_GeneratedInjector")
public class CodiTextEditDialogEntryDeps {}
