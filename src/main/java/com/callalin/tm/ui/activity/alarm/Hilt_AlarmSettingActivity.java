/*
 * Ensures an AlarmSettingActivity receives its injected fields once, on the first
 * context-available callback. The listener added during construction calls inject(), which asks
 * this activity for its component and passes itself to AlarmSettingActivity_GeneratedInjector.
 */
package com.callalin.tm.ui.activity.alarm;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.callalin.tm.ui.activity.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AlarmSettingActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_AlarmSettingActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The callback ignores its context argument; the component comes from the activity itself.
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
      ((AlarmSettingActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectAlarmSettingActivity((AlarmSettingActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
