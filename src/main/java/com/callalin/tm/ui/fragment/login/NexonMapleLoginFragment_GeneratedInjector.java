/*
 * Hilt entry point installed in the fragment component; its one method injects the fields of the
 * login fragment that @OriginatingElement names.
 */
package com.callalin.tm.ui.fragment.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NexonMapleLoginFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NexonMapleLoginFragment_GeneratedInjector {
  void injectNexonMapleLoginFragment(NexonMapleLoginFragment nexonMapleLoginFragment);
}
