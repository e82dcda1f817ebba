/*
 * Registers BackgroundEditorViewModel with Hilt's ViewModel lookup. KeyModule contributes the
 * class-name key to a set in the activity-retained component. BindsModule maps that same key to
 * the ViewModel inside the ViewModel component, where the instance is actually created.
 */
package com.callalin.tm.ui.viewmodel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BackgroundEditorViewModel.class
)
public final class BackgroundEditorViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class a holder for the two modules that cannot be
   * instantiated from outside.
   */
  private BackgroundEditorViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must equal the StringKey below character for character, because the key set and the
      // map are matched on this string.
      return "com.callalin.tm.ui.viewmodel.BackgroundEditorViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.callalin.tm.ui.viewmodel.BackgroundEditorViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BackgroundEditorViewModel vm);
  }
}
