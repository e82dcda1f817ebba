/*
 * Base for MiniGameActivity that performs field injection once the activity has a context. The
 * constructor's listener invokes inject(), which retrieves the component this activity holds and
 * calls injectMiniGameActivity on it through MiniGameActivity_GeneratedInjector.
 */
package com.callalin.tm.ui.activity.alarm;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.callalin.tm.ui.activity.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MiniGameActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_MiniGameActivity() {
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
    // Checked and set before injecting, so repeat calls leave fields untouched.
    if (!injected) {
      injected = true;
      ((MiniGameActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMiniGameActivity((MiniGameActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
