/*
 * Hilt entry point in the activity component through which Hilt_AddToLibraryActivity.inject fills
 * an AddToLibraryActivity's fields.
 */
package com.callalin.tm.ui.activity.bgm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = AddToLibraryActivity.class
)
public interface AddToLibraryActivity_GeneratedInjector {
  void injectAddToLibraryActivity(AddToLibraryActivity addToLibraryActivity);
}
