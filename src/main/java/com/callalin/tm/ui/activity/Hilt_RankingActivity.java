/*
 * Injects RankingActivity's dependencies once per instance: the constructor registers a listener
 * for context availability, and its inject call passes the activity to the component cast as
 * RankingActivity_GeneratedInjector.
 */
package com.callalin.tm.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.callalin.tm.ui.activity.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RankingActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_RankingActivity() {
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
    // The check keeps inject idempotent: only the first call reaches the component.
    if (!injected) {
      injected = true;
      ((RankingActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectRankingActivity(UnsafeCasts.<RankingActivity>unsafeCast(this));
    }
  }
}
