/*
 * Hilt entry point installed in the fragment component; its only method injects the fields of the
 * fragment that @OriginatingElement names.
 */
package com.callalin.tm.ui.fragment.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OpenPassViewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OpenPassViewFragment_GeneratedInjector {
  void injectOpenPassViewFragment(OpenPassViewFragment openPassViewFragment);
}
