/*
 * Base class for AlarmActivity that fills its injected fields when the activity first gets a
 * context. Construction registers a listener; the listener calls inject(), which fetches the
 * component and hands this activity to AlarmActivity_GeneratedInjector.
 */
package com.callalin.tm.ui.activity.alarm;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.callalin.tm.ui.activity.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AlarmActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_AlarmActivity() {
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
    // The flag is set before injecting, so a second inject() call does nothing.
    if (!injected) {
      injected = true;
      ((AlarmActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectAlarmActivity((AlarmActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
