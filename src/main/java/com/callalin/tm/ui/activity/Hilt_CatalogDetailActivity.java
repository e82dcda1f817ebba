/*
 * Base for CatalogDetailActivity that injects its fields once a context is available. The
 * constructor adds a listener whose callback calls inject. inject casts this activity to
 * GeneratedComponentManagerHolder, fetches the component and passes the activity to its injector.
 */
package com.callalin.tm.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.callalin.tm.ui.activity.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CatalogDetailActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_CatalogDetailActivity() {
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
      injected = true;
      // The cast to GeneratedComponentManagerHolder throws ClassCastException if the activity does
      // not implement that interface.
      CatalogDetailActivity_GeneratedInjector injector = ((CatalogDetailActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) (UnsafeCasts.<Hilt_CatalogDetailActivity>unsafeCast(this))).generatedComponent());
      CatalogDetailActivity uncheckedActivity = UnsafeCasts.unsafeCast(this);
      injector.injectCatalogDetailActivity(uncheckedActivity);
    }
  }
}
