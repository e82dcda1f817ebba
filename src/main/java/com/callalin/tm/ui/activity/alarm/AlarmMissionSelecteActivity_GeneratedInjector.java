/*
 * Provides the activity-component method that fills an AlarmMissionSelecteActivity's injected
 * fields; Hilt_AlarmMissionSelecteActivity reaches it by casting its component to this interface.
 */
package com.callalin.tm.ui.activity.alarm;

/**
 * The generated Hilt injector for {@link AlarmMissionSelecteActivity}.
 */
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = AlarmMissionSelecteActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface AlarmMissionSelecteActivity_GeneratedInjector {
  void injectAlarmMissionSelecteActivity(AlarmMissionSelecteActivity alarmMissionSelecteActivity);
}
