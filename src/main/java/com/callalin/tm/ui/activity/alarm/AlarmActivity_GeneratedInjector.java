/*
 * Lets Hilt_AlarmActivity call injectAlarmActivity on the activity component, after casting the
 * component to this interface, to fill AlarmActivity's fields.
 */
package com.callalin.tm.ui.activity.alarm;

/**
 * The generated Hilt injector for {@link AlarmActivity}.
 */
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = AlarmActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface AlarmActivity_GeneratedInjector {
  void injectAlarmActivity(AlarmActivity alarmActivity);
}
