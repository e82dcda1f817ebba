/*
 * Declares the method Hilt_AlarmSettingActivity reaches by casting the activity component to this
 * interface, letting it inject the fields of AlarmSettingActivity.
 */
package com.callalin.tm.ui.activity.alarm;

/**
 * The generated Hilt injector for {@link AlarmSettingActivity}.
 */
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = AlarmSettingActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface AlarmSettingActivity_GeneratedInjector {
  void injectAlarmSettingActivity(AlarmSettingActivity alarmSettingActivity);
}
