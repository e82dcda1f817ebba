/*
 * Hilt entry point in the activity component through which Hilt_FriendsForWidgetActivity.inject
 * fills a FriendsForWidgetActivity's fields.
 */
package com.callalin.tm.ui.activity.friend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = FriendsForWidgetActivity.class
)
public interface FriendsForWidgetActivity_GeneratedInjector {
  void injectFriendsForWidgetActivity(FriendsForWidgetActivity friendsForWidgetActivity);
}
