/*
 * Hilt entry point in FragmentComponent; the component implements it, so calling its method
 * injects dependencies into a MainThemeCatalogFragment.
 */
package com.callalin.tm.ui.fragment.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainThemeCatalogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MainThemeCatalogFragment_GeneratedInjector {
  void injectMainThemeCatalogFragment(MainThemeCatalogFragment mainThemeCatalogFragment);
}
