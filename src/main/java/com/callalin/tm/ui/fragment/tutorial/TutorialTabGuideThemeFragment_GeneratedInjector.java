/*
 * Hilt entry point installed in FragmentComponent, which that component implements, letting
 * TutorialTabGuideThemeFragment's fields be injected by casting the component to this type.
 */
package com.callalin.tm.ui.fragment.tutorial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TutorialTabGuideThemeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TutorialTabGuideThemeFragment_GeneratedInjector {
  void injectTutorialTabGuideThemeFragment(TutorialTabGuideThemeFragment tutorialTabGuideThemeFragment);
}
