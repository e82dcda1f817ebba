/*
 * Hilt entry point in FragmentComponent; the component implements it, and calling its method fills
 * a MainMyRoomFragment's injected fields.
 */
package com.callalin.tm.ui.fragment.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainMyRoomFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MainMyRoomFragment_GeneratedInjector {
  void injectMainMyRoomFragment(MainMyRoomFragment mainMyRoomFragment);
}
