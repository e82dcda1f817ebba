/*
 * Performs one-time field injection for MainThemeCatalogActivity: a listener registered at
 * construction calls inject once the context is available, and inject hands the activity to the
 * component cast as MainThemeCatalogActivity_GeneratedInjector.
 */
package com.callalin.tm.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.callalin.tm.ui.activity.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainThemeCatalogActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_MainThemeCatalogActivity() {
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
    // Guarded by the flag, so only the first call reaches the injector and later calls are no-ops.
    if (!injected) {
      injected = true;
      ((MainThemeCatalogActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMainThemeCatalogActivity(UnsafeCasts.<MainThemeCatalogActivity>unsafeCast(this));
    }
  }
}
