/*
 * Declares a Hilt entry point in the fragment component whose single method injects the fields of
 * the fragment named by @OriginatingElement.
 */
package com.callalin.tm.ui.fragment.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OpenPassContinueFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OpenPassContinueFragment_GeneratedInjector {
  void injectOpenPassContinueFragment(OpenPassContinueFragment openPassContinueFragment);
}
