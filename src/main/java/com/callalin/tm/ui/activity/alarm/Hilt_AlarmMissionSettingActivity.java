/*
 * Hooks field injection for AlarmMissionSettingActivity into the moment a context becomes
 * available. The constructor adds the listener, whose callback runs inject(); inject() gets the
 * component from this activity, viewed as a GeneratedComponentManagerHolder, and calls
 * AlarmMissionSettingActivity_GeneratedInjector on it.
 */
package com.callalin.tm.ui.activity.alarm;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.callalin.tm.ui.activity.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AlarmMissionSettingActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_AlarmMissionSettingActivity() {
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
    // Guarded by the flag so the injector runs at most once per instance.
    if (!injected) {
      injected = true;
      ((AlarmMissionSettingActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectAlarmMissionSettingActivity((AlarmMissionSettingActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
