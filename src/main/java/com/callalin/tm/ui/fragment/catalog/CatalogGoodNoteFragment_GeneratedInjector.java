/*
 * Hilt entry point, installed in the fragment component, whose single method asks that component
 * to inject the fields of the catalog fragment named by @OriginatingElement.
 */
package com.callalin.tm.ui.fragment.catalog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CatalogGoodNoteFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CatalogGoodNoteFragment_GeneratedInjector {
  void injectCatalogGoodNoteFragment(CatalogGoodNoteFragment catalogGoodNoteFragment);
}
