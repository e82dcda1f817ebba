/*
 * Injects UserRoomActivity's dependencies once: the constructor subscribes to context
 * availability, and the callback's inject fetches the activity component as
 * UserRoomActivity_GeneratedInjector and injects this activity.
 */
package com.callalin.tm.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.callalin.tm.ui.activity.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UserRoomActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_UserRoomActivity() {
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
    // The flag stops a second injection when inject is called again.
    if (!injected) {
      injected = true;
      ((UserRoomActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectUserRoomActivity(UnsafeCasts.<UserRoomActivity>unsafeCast(this));
    }
  }
}
