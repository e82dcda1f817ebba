/*
 * Supplies AlarmSoundSelectActivity with its dependencies once a context is available, using a
 * listener added by the constructor. That listener runs inject(), which obtains this activity's
 * component, casts it to AlarmSoundSelectActivity_GeneratedInjector and injects the activity.
 */
package com.callalin.tm.ui.activity.alarm;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.callalin.tm.ui.activity.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AlarmSoundSelectActivity extends BaseActivity {
  /**
   * Becomes true on the first inject() call; later calls then skip injection entirely.
   */
  private boolean injected = false;

  Hilt_AlarmSoundSelectActivity() {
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
      ((AlarmSoundSelectActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectAlarmSoundSelectActivity((AlarmSoundSelectActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
