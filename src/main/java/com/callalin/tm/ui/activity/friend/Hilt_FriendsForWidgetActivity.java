/*
 * Base class for FriendsForWidgetActivity that injects it through
 * FriendsForWidgetActivity_GeneratedInjector, which also fills its view-model factory. Its
 * constructor registers a context-available listener that calls inject, and the injected flag
 * turns every call after the first into a no-op.
 */
package com.callalin.tm.ui.activity.friend;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.callalin.tm.ui.activity.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FriendsForWidgetActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_FriendsForWidgetActivity() {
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
    if (!injected) {
      // The flag is set before the component call, so a throw there is not retried; the component
      // is reached through GeneratedComponentManagerHolder and must implement the entry point, or
      // the cast throws ClassCastException.
      injected = true;
      ((FriendsForWidgetActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this)).generatedComponent()).injectFriendsForWidgetActivity(UnsafeCasts.<FriendsForWidgetActivity>unsafeCast(this));
    }
  }
}
