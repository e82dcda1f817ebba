/*
 * Runs Hilt member injection for SplashActivity once the activity has a context. The constructor
 * registers a listener, and that listener calls inject(), which gets the component from the
 * activity and injects it.
 */
package com.callalin.tm.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.callalin.tm.ui.activity.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SplashActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_SplashActivity() {
    // Injection is deferred to the context-available callback in onCreate, because the component
    // cannot be reached while the object is being constructed.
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
    // Once the flag is set, later calls do nothing.
    if (!injected) {
      // Both casts are unchecked. If this activity is not a component holder whose component
      // implements SplashActivity_GeneratedInjector, a ClassCastException is thrown here, during
      // onCreate.
      injected = true;
      ((SplashActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSplashActivity(UnsafeCasts.<SplashActivity>unsafeCast(this));
    }
  }
}
