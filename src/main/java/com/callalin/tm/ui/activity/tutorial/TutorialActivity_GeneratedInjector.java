/*
 * Declares the activity-component entry point that Hilt_TutorialActivity casts its component to;
 * injectTutorialActivity sets the given activity's injected fields.
 */
package com.callalin.tm.ui.activity.tutorial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TutorialActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface TutorialActivity_GeneratedInjector {
  void injectTutorialActivity(TutorialActivity tutorialActivity);
}
