/*
 * Hilt base for CharacterWidgetActivity, built directly on AppCompatActivity. It owns its
 * ActivityComponentManager, created lazily under a lock, and exposes the component. It injects
 * fields once, when a context becomes available. It also routes the default ViewModel factory
 * through Hilt's activity factory, which wraps the platform default. Both constructors register
 * the injection listener, so the layout-id form behaves the same way.
 */
package com.callalin.tm.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CharacterWidgetActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_CharacterWidgetActivity() {
    _initHiltInternal();
  }

  Hilt_CharacterWidgetActivity(int contentLayoutId) {
    super(contentLayoutId);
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
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on a volatile field, so each activity gets one manager even if
    // several threads ask at once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable, so a subclass can build the manager differently.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory in as the delegate, so Hilt's factory wraps it rather than
    // replacing it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((CharacterWidgetActivity_GeneratedInjector) generatedComponent())
          .injectCharacterWidgetActivity(UnsafeCasts.<CharacterWidgetActivity>unsafeCast(this));
    }
  }
}
