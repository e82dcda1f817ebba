/*
 * Base for CatalogKaKaoTalkThemeDetailActivity that injects its fields once a context becomes
 * available. The constructor registers a listener whose callback calls inject. inject reaches the
 * component by casting this activity to GeneratedComponentManagerHolder, then hands the activity
 * to the entry point.
 */
package com.callalin.tm.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.callalin.tm.ui.activity.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CatalogKaKaoTalkThemeDetailActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_CatalogKaKaoTalkThemeDetailActivity() {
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
    // inject overrides BaseActivity's method, so any call to it from the base class also passes
    // through this one-shot guard.
    if (!injected) {
      injected = true;
      CatalogKaKaoTalkThemeDetailActivity_GeneratedInjector injector = ((CatalogKaKaoTalkThemeDetailActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) (UnsafeCasts.<Hilt_CatalogKaKaoTalkThemeDetailActivity>unsafeCast(this))).generatedComponent());
      CatalogKaKaoTalkThemeDetailActivity uncheckedActivity = UnsafeCasts.unsafeCast(this);
      injector.injectCatalogKaKaoTalkThemeDetailActivity(uncheckedActivity);
    }
  }
}
