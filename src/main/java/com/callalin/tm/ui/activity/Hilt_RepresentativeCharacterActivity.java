/*
 * Injects RepresentativeCharacterActivity's fields one time: a listener registered during
 * construction calls inject once the context is available, and inject casts the activity component
 * to RepresentativeCharacterActivity_GeneratedInjector and injects this activity.
 */
package com.callalin.tm.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.callalin.tm.ui.activity.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RepresentativeCharacterActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_RepresentativeCharacterActivity() {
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
      // The flag is set before injecting, so a call re-entered from the injector returns
      // immediately.
      injected = true;
      ((RepresentativeCharacterActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectRepresentativeCharacterActivity(UnsafeCasts.<RepresentativeCharacterActivity>unsafeCast(this));
    }
  }
}
