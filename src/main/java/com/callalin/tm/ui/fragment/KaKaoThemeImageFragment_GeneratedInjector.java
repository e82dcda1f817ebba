/*
 * Declares the Hilt entry point in the fragment component that Hilt's generated code calls to
 * inject the fields of a KaKaoThemeImageFragment.
 */
package com.callalin.tm.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = KaKaoThemeImageFragment.class
)
public interface KaKaoThemeImageFragment_GeneratedInjector {
  void injectKaKaoThemeImageFragment(KaKaoThemeImageFragment kaKaoThemeImageFragment);
}
