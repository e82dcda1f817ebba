/*
 * Injects WidgetMyCharacterConfigureActivity's fields once: the constructor adds a listener for
 * context availability, and its inject call casts the activity component to
 * WidgetMyCharacterConfigureActivity_GeneratedInjector and injects this activity.
 */
package com.callalin.tm.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.callalin.tm.ui.activity.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WidgetMyCharacterConfigureActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_WidgetMyCharacterConfigureActivity() {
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
    // The flag is checked and set on each call, so the injector runs only on the first one.
    if (!injected) {
      injected = true;
      ((WidgetMyCharacterConfigureActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectWidgetMyCharacterConfigureActivity(UnsafeCasts.<WidgetMyCharacterConfigureActivity>unsafeCast(this));
    }
  }
}
