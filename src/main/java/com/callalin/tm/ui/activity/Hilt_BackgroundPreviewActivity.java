/*
 * Base for BackgroundPreviewActivity that defers field injection until a context is available. The
 * constructor registers a listener whose callback calls inject. inject casts this activity to
 * GeneratedComponentManagerHolder, which it must be at runtime, fetches the component and injects
 * the activity through it once.
 */
package com.callalin.tm.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.callalin.tm.ui.activity.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BackgroundPreviewActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_BackgroundPreviewActivity() {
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
    // The flag stops a repeated context-available callback from injecting a second time.
    if (!injected) {
      injected = true;
      BackgroundPreviewActivity_GeneratedInjector injector = ((BackgroundPreviewActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) (UnsafeCasts.<Hilt_BackgroundPreviewActivity>unsafeCast(this))).generatedComponent());
      BackgroundPreviewActivity uncheckedActivity = UnsafeCasts.unsafeCast(this);
      injector.injectBackgroundPreviewActivity(uncheckedActivity);
    }
  }
}
