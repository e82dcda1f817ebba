/*
 * Gives CommonWebView its Hilt component and field injection. Every constructor calls inject,
 * which creates the ViewComponentManager lazily through componentManager(), asks it for the
 * generated component and casts that to CommonWebView_GeneratedInjector to fill the fields.
 */
package com.callalin.tm.ui.inappbrowser;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of CommonWebView. Each constructor injects the view's fields right after the WebView is
 * built, so they are set before CommonWebView's own constructor body runs. The view must be
 * created with a context of a Hilt activity (or fragment).
 */
public abstract class Hilt_CommonWebView extends WebView implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  /**
   * Set before injecting, so any later inject call does nothing and the fields are filled only
   * once.
   */
  private boolean injected;

  Hilt_CommonWebView(Context context) {
    super(context);
    inject();
  }

  Hilt_CommonWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_CommonWebView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * Protected so a subclass can supply a different manager; whichever is returned is built once by
   * componentManager() and then reused.
   */
  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Still null on the first call, which comes from inject while the WebView constructor runs.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommonWebView_GeneratedInjector) this.generatedComponent()).injectCommonWebView(UnsafeCasts.<CommonWebView>unsafeCast(this));
    }
  }
}
