/*
 * Base service that wires Hilt into AlarmSoundPlayService. onCreate calls inject before the
 * platform's own onCreate runs. inject reaches the service component through a lazily built
 * ServiceComponentManager and asks it to fill the subclass's fields. The injected flag limits
 * injection to one pass per instance.
 */
package com.callalin.tm.service;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AlarmSoundPlayService extends Service implements GeneratedComponentManagerHolder {
  private final Object componentManagerLock = new Object();

  private volatile ServiceComponentManager componentManager;

  private boolean injected = false;

  Hilt_AlarmSoundPlayService() {
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the fast path skip the lock, and the second
    // check inside it stops two threads from each building a manager.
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
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      AlarmSoundPlayService_GeneratedInjector injector = ((AlarmSoundPlayService_GeneratedInjector) generatedComponent());
      AlarmSoundPlayService uncheckedService = UnsafeCasts.unsafeCast(this);
      injector.injectAlarmSoundPlayService(uncheckedService);
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
