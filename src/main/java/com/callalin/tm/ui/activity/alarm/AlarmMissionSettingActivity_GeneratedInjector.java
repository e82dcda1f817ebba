/*
 * Exposes injectAlarmMissionSettingActivity on the activity component;
 * Hilt_AlarmMissionSettingActivity casts the component to this interface and calls it once per
 * activity instance.
 */
package com.callalin.tm.ui.activity.alarm;

/**
 * The generated Hilt injector for {@link AlarmMissionSettingActivity}.
 */
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = AlarmMissionSettingActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface AlarmMissionSettingActivity_GeneratedInjector {
  void injectAlarmMissionSettingActivity(AlarmMissionSettingActivity alarmMissionSettingActivity);
}
