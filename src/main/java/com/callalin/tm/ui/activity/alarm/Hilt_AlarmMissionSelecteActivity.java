/*
 * Injects an AlarmMissionSelecteActivity's dependencies a single time, triggered by the
 * context-available callback registered in the constructor. inject() reads the activity's own
 * component through GeneratedComponentManagerHolder, casts it to
 * AlarmMissionSelecteActivity_GeneratedInjector, and passes this activity in.
 */
package com.callalin.tm.ui.activity.alarm;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.callalin.tm.ui.activity.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AlarmMissionSelecteActivity extends BaseActivity {
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  Hilt_AlarmMissionSelecteActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AlarmMissionSelecteActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectAlarmMissionSelecteActivity((AlarmMissionSelecteActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
