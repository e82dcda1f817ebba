package com.callalin.tm.ui.fragment.standby;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Lets a fragment-level component inject Type5Fragment, which is passed in and never created here.
 */
@OriginatingElement(
    topLevelClass = Type5Fragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface Type5Fragment_GeneratedInjector {
  void injectType5Fragment(Type5Fragment type5Fragment);
}
