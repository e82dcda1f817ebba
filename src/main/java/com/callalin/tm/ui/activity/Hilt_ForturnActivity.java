/*
 * Injects ForturnActivity's dependencies once per instance: the constructor registers a
 * context-available listener, and when the activity receives its context the listener calls
 * inject, which fetches the activity component and passes the activity to
 * ForturnActivity_GeneratedInjector.
 */
package com.callalin.tm.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.callalin.tm.ui.activity.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ForturnActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_ForturnActivity() {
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
    // The flag turns repeated inject calls into no-ops, so fields are set at most once.
    if (!injected) {
      injected = true;
      ((ForturnActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectForturnActivity(UnsafeCasts.<ForturnActivity>unsafeCast(this));
    }
  }
}
