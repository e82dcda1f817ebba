/*
 * Hilt entry point installed in FragmentComponent; the component implements it, so calling its
 * method fills a MainMapleThemeFragment's injected fields.
 */
package com.callalin.tm.ui.fragment.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainMapleThemeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MainMapleThemeFragment_GeneratedInjector {
  void injectMainMapleThemeFragment(MainMapleThemeFragment mainMapleThemeFragment);
}
