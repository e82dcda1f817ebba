/*
 * Hilt entry point in the activity component; Hilt_BackgroundPreviewActivity.inject uses it to
 * have the component fill a BackgroundPreviewActivity's injected fields.
 */
package com.callalin.tm.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BackgroundPreviewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BackgroundPreviewActivity_GeneratedInjector {
  void injectBackgroundPreviewActivity(BackgroundPreviewActivity backgroundPreviewActivity);
}
