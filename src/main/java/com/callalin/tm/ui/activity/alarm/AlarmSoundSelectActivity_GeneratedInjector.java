/*
 * Gives the activity component one method for injecting an AlarmSoundSelectActivity;
 * Hilt_AlarmSoundSelectActivity casts its component to this type to call it.
 */
package com.callalin.tm.ui.activity.alarm;

/**
 * The generated Hilt injector for {@link AlarmSoundSelectActivity}.
 */
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = AlarmSoundSelectActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface AlarmSoundSelectActivity_GeneratedInjector {
  void injectAlarmSoundSelectActivity(AlarmSoundSelectActivity alarmSoundSelectActivity);
}
