/*
 * Performs one-time injection for WidgetConfigureActivity: a context-available listener registered
 * at construction calls inject, which casts the activity component to
 * WidgetConfigureActivity_GeneratedInjector and passes the activity in.
 */
package com.callalin.tm.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.callalin.tm.ui.activity.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WidgetConfigureActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_WidgetConfigureActivity() {
    _initHiltInternal();
  }

  /**
   * Registering in the constructor means injection runs as soon as the context is attached, before
   * code that needs the fields.
   */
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
    // Repeat calls return at once because the flag is already set.
    if (!injected) {
      injected = true;
      ((WidgetConfigureActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectWidgetConfigureActivity(UnsafeCasts.<WidgetConfigureActivity>unsafeCast(this));
    }
  }
}
