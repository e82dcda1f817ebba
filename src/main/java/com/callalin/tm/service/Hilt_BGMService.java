/*
 * Base service for BGMService that injects its fields when the service is created. onCreate runs
 * inject first and the platform onCreate second, so a subclass finds its fields set as soon as its
 * super.onCreate call returns.
 */
package com.callalin.tm.service;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BGMService extends Service implements GeneratedComponentManagerHolder {
  private final Object componentManagerLock = new Object();

  private volatile ServiceComponentManager componentManager;

  private boolean injected = false;

  Hilt_BGMService() {
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    // Overridable, so a subclass can supply a different manager.
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    // The flag is set before the injector is called, so if injection throws, the instance still
    // counts as injected and a later call does nothing.
    if (!injected) {
      injected = true;
      BGMService_GeneratedInjector injector = ((BGMService_GeneratedInjector) generatedComponent());
      BGMService uncheckedService = UnsafeCasts.unsafeCast(this);
      injector.injectBGMService(uncheckedService);
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
