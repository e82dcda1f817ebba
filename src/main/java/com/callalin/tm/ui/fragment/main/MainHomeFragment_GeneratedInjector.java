/*
 * Hilt entry point in FragmentComponent, implemented by the component so that its method injects
 * dependencies into a MainHomeFragment.
 */
package com.callalin.tm.ui.fragment.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainHomeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MainHomeFragment_GeneratedInjector {
  void injectMainHomeFragment(MainHomeFragment mainHomeFragment);
}
