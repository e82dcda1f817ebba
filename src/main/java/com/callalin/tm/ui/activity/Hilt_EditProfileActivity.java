/*
 * Base for EditProfileActivity that defers field injection until a context is available. The
 * constructor registers a listener that calls inject. inject casts this activity to
 * GeneratedComponentManagerHolder, fetches the component and passes the activity to its entry
 * point.
 */
package com.callalin.tm.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.callalin.tm.ui.activity.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EditProfileActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_EditProfileActivity() {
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
    // The flag ensures that the context listener, or any other call to inject, runs injection at
    // most once.
    if (!injected) {
      injected = true;
      EditProfileActivity_GeneratedInjector injector = ((EditProfileActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) (UnsafeCasts.<Hilt_EditProfileActivity>unsafeCast(this))).generatedComponent());
      EditProfileActivity uncheckedActivity = UnsafeCasts.unsafeCast(this);
      injector.injectEditProfileActivity(uncheckedActivity);
    }
  }
}
