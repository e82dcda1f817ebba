/*
 * Injects PermissionGuideActivity's dependencies once: a context-available listener set up in the
 * constructor triggers inject, which casts the activity component to
 * PermissionGuideActivity_GeneratedInjector and injects the activity.
 */
package com.callalin.tm.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.callalin.tm.ui.activity.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PermissionGuideActivity extends BaseActivity {
  private boolean injected = false;

  /**
   * The constructor is package-private, so only classes in this package can subclass it.
   */
  Hilt_PermissionGuideActivity() {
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
    // Later calls skip injection because the flag stays true.
    if (!injected) {
      injected = true;
      ((PermissionGuideActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectPermissionGuideActivity(UnsafeCasts.<PermissionGuideActivity>unsafeCast(this));
    }
  }
}
