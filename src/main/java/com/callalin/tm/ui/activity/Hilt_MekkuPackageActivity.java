/*
 * Injects MekkuPackageActivity's dependencies once: the constructor attaches a context-available
 * listener whose inject call reads the activity component, treats it as
 * MekkuPackageActivity_GeneratedInjector and passes this activity to it.
 */
package com.callalin.tm.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.callalin.tm.ui.activity.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MekkuPackageActivity extends BaseActivity {
  /**
   * Becomes true on the first inject call and never resets, which keeps injection to a single
   * pass.
   */
  private boolean injected = false;

  Hilt_MekkuPackageActivity() {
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
      ((MekkuPackageActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMekkuPackageActivity(UnsafeCasts.<MekkuPackageActivity>unsafeCast(this));
    }
  }
}
