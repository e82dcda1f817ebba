/*
 * Base class for a RelativeLayout that gets its fields injected inside its constructor. inject()
 * asks componentManager() for the component, and componentManager() builds the manager on the
 * first call and reuses it afterwards. The injected flag ensures that the injector method runs
 * once per instance, however many times inject() is called.
 */
package com.callalin.tm.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of InAppWidgetLayout. The constructor injects InAppWidgetLayout's fields from the view
 * component of the hosting activity, before the subclass's init blocks run.
 */
public abstract class Hilt_InAppWidgetLayout extends RelativeLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  /**
   * The subclass must pass its context, attributes and style through this single three-argument
   * constructor, because injection happens here.
   */
  Hilt_InAppWidgetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is raised before the injector is called, so a repeated call does nothing. The
      // cast to InAppWidgetLayout is unchecked and holds only when this object is that subclass.
      injected = true;
      ((InAppWidgetLayout_GeneratedInjector) this.generatedComponent()).injectInAppWidgetLayout(UnsafeCasts.<InAppWidgetLayout>unsafeCast(this));
    }
  }
}
