/*
 * Hilt entry point in the activity component through which Hilt_BlockUserListActivity.inject fills
 * a BlockUserListActivity's fields.
 */
package com.callalin.tm.ui.activity.friend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = BlockUserListActivity.class
)
public interface BlockUserListActivity_GeneratedInjector {
  void injectBlockUserListActivity(BlockUserListActivity blockUserListActivity);
}
