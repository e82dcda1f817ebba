package com.callalin.tm.ui.fragment.standby;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Lets a fragment-level component inject Type7Fragment, which is passed in and never created here.
 */
@OriginatingElement(
    topLevelClass = Type7Fragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface Type7Fragment_GeneratedInjector {
  void injectType7Fragment(Type7Fragment type7Fragment);
}
