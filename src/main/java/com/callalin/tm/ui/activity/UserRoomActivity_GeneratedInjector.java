/*
 * Hilt entry point in ActivityComponent whose method lets that component perform field injection
 * on the UserRoomActivity it is given.
 */
package com.callalin.tm.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserRoomActivity.class
)
@InstallIn({
        ActivityComponent.class})
@GeneratedEntryPoint
public interface UserRoomActivity_GeneratedInjector {
  void injectUserRoomActivity(UserRoomActivity userRoomActivity);
}
