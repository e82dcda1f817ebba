/*
 * Hilt entry point installed in FragmentComponent, which that component implements, so
 * TutorialTabGuideMyRoomFragment has its fields injected when the component is cast to this type.
 */
package com.callalin.tm.ui.fragment.tutorial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TutorialTabGuideMyRoomFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TutorialTabGuideMyRoomFragment_GeneratedInjector {
  void injectTutorialTabGuideMyRoomFragment(TutorialTabGuideMyRoomFragment tutorialTabGuideMyRoomFragment);
}
