/*
 * Declares a Hilt entry point in the fragment component whose method injects the fields of a
 * CatalogWatchFragment, the class @OriginatingElement ties this interface to.
 */
package com.callalin.tm.ui.fragment.catalog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CatalogWatchFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CatalogWatchFragment_GeneratedInjector {
  void injectCatalogWatchFragment(CatalogWatchFragment catalogWatchFragment);
}
