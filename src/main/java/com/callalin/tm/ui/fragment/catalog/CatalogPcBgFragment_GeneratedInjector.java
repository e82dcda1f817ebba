/*
 * Declares a Hilt entry point in the fragment component through which a CatalogPcBgFragment gets
 * its fields injected; @OriginatingElement links the interface to that class.
 */
package com.callalin.tm.ui.fragment.catalog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CatalogPcBgFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CatalogPcBgFragment_GeneratedInjector {
  void injectCatalogPcBgFragment(CatalogPcBgFragment catalogPcBgFragment);
}
