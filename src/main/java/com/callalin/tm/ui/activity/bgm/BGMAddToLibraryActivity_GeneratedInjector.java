/*
 * Hilt entry point in the activity component through which Hilt_BGMAddToLibraryActivity.inject
 * fills a BGMAddToLibraryActivity's fields.
 */
package com.callalin.tm.ui.activity.bgm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = BGMAddToLibraryActivity.class
)
public interface BGMAddToLibraryActivity_GeneratedInjector {
  void injectBGMAddToLibraryActivity(BGMAddToLibraryActivity bGMAddToLibraryActivity);
}
