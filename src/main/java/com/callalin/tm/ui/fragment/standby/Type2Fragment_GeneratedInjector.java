package com.callalin.tm.ui.fragment.standby;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Lets a fragment-level component inject Type2Fragment, which is passed in and never created here.
 */
@OriginatingElement(
    topLevelClass = Type2Fragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface Type2Fragment_GeneratedInjector {
  void injectType2Fragment(Type2Fragment type2Fragment);
}
