/*
 * Hilt entry point in the activity component for injecting a ForturnActivity; its single method
 * takes the activity whose fields are to be set.
 */
package com.callalin.tm.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ForturnActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ForturnActivity_GeneratedInjector {
  void injectForturnActivity(ForturnActivity forturnActivity);
}
