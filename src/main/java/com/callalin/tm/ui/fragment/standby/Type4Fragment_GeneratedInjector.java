package com.callalin.tm.ui.fragment.standby;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Lets a fragment-level component inject Type4Fragment, which is passed in and never created here.
 */
@OriginatingElement(
    topLevelClass = Type4Fragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface Type4Fragment_GeneratedInjector {
  void injectType4Fragment(Type4Fragment type4Fragment);
}
