/*
 * Injects SettingAccountActivity's dependencies one time: at construction a context-available
 * listener is added, and its inject call hands this activity to the component cast as
 * SettingAccountActivity_GeneratedInjector.
 */
package com.callalin.tm.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.callalin.tm.ui.activity.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SettingAccountActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_SettingAccountActivity() {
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
      // The casts assume this object implements GeneratedComponentManagerHolder and is a
      // SettingAccountActivity; otherwise a ClassCastException is thrown.
      injected = true;
      ((SettingAccountActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSettingAccountActivity(UnsafeCasts.<SettingAccountActivity>unsafeCast(this));
    }
  }
}
