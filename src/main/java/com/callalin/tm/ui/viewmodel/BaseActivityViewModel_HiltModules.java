/*
 * Registers BaseActivityViewModel with Hilt's view model support through two Dagger modules.
 * BindsModule puts the view model into a ViewModel map keyed by its class name in the view model
 * component. KeyModule adds the same name to a string key set in the activity-retained component.
 * The outer class and both modules have private constructors, so Dagger uses only their
 * annotations and methods.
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
    topLevelClass = BaseActivityViewModel.class
)
public final class BaseActivityViewModel_HiltModules {
  private BaseActivityViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.callalin.tm.ui.viewmodel.BaseActivityViewModel")
    public abstract ViewModel binds(BaseActivityViewModel vm);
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
      // Must match the StringKey in BindsModule exactly, because Hilt pairs the key set entry with
      // the map entry by this name.
      return "com.callalin.tm.ui.viewmodel.BaseActivityViewModel";
    }
  }
}
