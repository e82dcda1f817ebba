package com.callalin.tm.ui.fragment.tutorial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent, so TutorialAlarmFragment is injected from a fragment-bound
 * component.
 */
@OriginatingElement(
    topLevelClass = TutorialAlarmFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TutorialAlarmFragment_GeneratedInjector {
  void injectTutorialAlarmFragment(TutorialAlarmFragment tutorialAlarmFragment);
}
