package com.callalin.tm.ui.fragment.tutorial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent, so TutorialCompleteFragment is injected only from a component
 * bound to one fragment.
 */
@OriginatingElement(
    topLevelClass = TutorialCompleteFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TutorialCompleteFragment_GeneratedInjector {
  void injectTutorialCompleteFragment(TutorialCompleteFragment tutorialCompleteFragment);
}
