package com.callalin.tm.ui.fragment.tutorial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent, so TutorialOpenPassFragment is injected only from a component
 * bound to one fragment.
 */
@OriginatingElement(
    topLevelClass = TutorialOpenPassFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TutorialOpenPassFragment_GeneratedInjector {
  void injectTutorialOpenPassFragment(TutorialOpenPassFragment tutorialOpenPassFragment);
}
