package com.callalin.tm.ui.fragment.standby;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Lets a fragment-level component inject Type3Fragment, which is passed in and never created here.
 */
@OriginatingElement(
    topLevelClass = Type3Fragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface Type3Fragment_GeneratedInjector {
  void injectType3Fragment(Type3Fragment type3Fragment);
}
