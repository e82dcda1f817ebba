/*
 * Hilt entry point in the activity component; Hilt_CharacterWidgetActivity casts its own
 * generatedComponent to this type and calls it to inject the activity.
 */
package com.callalin.tm.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CharacterWidgetActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CharacterWidgetActivity_GeneratedInjector {
  void injectCharacterWidgetActivity(CharacterWidgetActivity characterWidgetActivity);
}
