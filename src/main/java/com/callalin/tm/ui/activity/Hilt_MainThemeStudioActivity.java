/*
 * Injects MainThemeStudioActivity's fields one time: the constructor subscribes to context
 * availability, and the callback's inject obtains the activity component, casts it to
 * MainThemeStudioActivity_GeneratedInjector, and injects this activity.
 */
package com.callalin.tm.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.callalin.tm.ui.activity.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainThemeStudioActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_MainThemeStudioActivity() {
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
    // The casts require the runtime object to implement GeneratedComponentManagerHolder and be a
    // MainThemeStudioActivity, otherwise a ClassCastException is thrown.
    if (!injected) {
      injected = true;
      ((MainThemeStudioActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMainThemeStudioActivity(UnsafeCasts.<MainThemeStudioActivity>unsafeCast(this));
    }
  }
}
