/*
 * Hilt entry point installed in FragmentComponent, which that component implements, so
 * TutorialWelcomeFragment's fields are injected by casting the component to this type.
 */
package com.callalin.tm.ui.fragment.tutorial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TutorialWelcomeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TutorialWelcomeFragment_GeneratedInjector {
  void injectTutorialWelcomeFragment(TutorialWelcomeFragment tutorialWelcomeFragment);
}
