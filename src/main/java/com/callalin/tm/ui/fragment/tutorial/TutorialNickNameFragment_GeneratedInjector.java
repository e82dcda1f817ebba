package com.callalin.tm.ui.fragment.tutorial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent, so TutorialNickNameFragment is injected only from a component
 * bound to one fragment.
 */
@OriginatingElement(
    topLevelClass = TutorialNickNameFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TutorialNickNameFragment_GeneratedInjector {
  void injectTutorialNickNameFragment(TutorialNickNameFragment tutorialNickNameFragment);
}
