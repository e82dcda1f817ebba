/*
 * Declares the Hilt entry point in the fragment component; its single method is how Hilt's
 * generated code injects the fields of a MainHomeBannerImageFragment.
 */
package com.callalin.tm.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MainHomeBannerImageFragment.class
)
public interface MainHomeBannerImageFragment_GeneratedInjector {
  void injectMainHomeBannerImageFragment(MainHomeBannerImageFragment mainHomeBannerImageFragment);
}
