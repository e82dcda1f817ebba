package com.callalin.tm.ui.fragment.standby;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Lets a fragment-level component inject Type6Fragment, which is passed in and never created here.
 */
@OriginatingElement(
    topLevelClass = Type6Fragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface Type6Fragment_GeneratedInjector {
  void injectType6Fragment(Type6Fragment type6Fragment);
}
