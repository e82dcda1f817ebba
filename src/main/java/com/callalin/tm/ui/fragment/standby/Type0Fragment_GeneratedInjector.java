package com.callalin.tm.ui.fragment.standby;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Lets a fragment-level component inject Type0Fragment, which is passed in and never created here.
 */
@OriginatingElement(
    topLevelClass = Type0Fragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface Type0Fragment_GeneratedInjector {
  void injectType0Fragment(Type0Fragment type0Fragment);
}
