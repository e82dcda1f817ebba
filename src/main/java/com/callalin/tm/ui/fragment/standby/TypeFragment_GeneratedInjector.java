package com.callalin.tm.ui.fragment.standby;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Lets a fragment-level component inject TypeFragment, which is passed in and never created here.
 */
@OriginatingElement(
    topLevelClass = TypeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TypeFragment_GeneratedInjector {
  void injectTypeFragment(TypeFragment typeFragment);
}
