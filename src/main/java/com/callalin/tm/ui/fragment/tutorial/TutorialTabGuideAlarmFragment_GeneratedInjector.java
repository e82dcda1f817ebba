/*
 * Hilt entry point installed in FragmentComponent, which that component implements, letting
 * TutorialTabGuideAlarmFragment's fields be injected by casting the component to this type.
 */
package com.callalin.tm.ui.fragment.tutorial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TutorialTabGuideAlarmFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TutorialTabGuideAlarmFragment_GeneratedInjector {
  void injectTutorialTabGuideAlarmFragment(TutorialTabGuideAlarmFragment tutorialTabGuideAlarmFragment);
}
