package com.callalin.tm.ui.fragment.standby;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Lets a fragment-level component inject Type8Fragment, which is passed in and never created here.
 */
@OriginatingElement(
    topLevelClass = Type8Fragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface Type8Fragment_GeneratedInjector {
  void injectType8Fragment(Type8Fragment type8Fragment);
}
