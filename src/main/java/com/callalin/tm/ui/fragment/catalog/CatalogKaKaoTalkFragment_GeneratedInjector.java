/*
 * Exposes to the Hilt fragment component one method that injects the members of the catalog
 * fragment named by @OriginatingElement, so that fragment receives its dependencies.
 */
package com.callalin.tm.ui.fragment.catalog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CatalogKaKaoTalkFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CatalogKaKaoTalkFragment_GeneratedInjector {
  void injectCatalogKaKaoTalkFragment(CatalogKaKaoTalkFragment catalogKaKaoTalkFragment);
}
