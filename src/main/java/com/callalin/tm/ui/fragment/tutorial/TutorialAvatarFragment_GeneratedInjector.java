package com.callalin.tm.ui.fragment.tutorial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent, so TutorialAvatarFragment is injected only from a component
 * bound to one fragment.
 */
@OriginatingElement(
    topLevelClass = TutorialAvatarFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TutorialAvatarFragment_GeneratedInjector {
  void injectTutorialAvatarFragment(TutorialAvatarFragment tutorialAvatarFragment);
}
