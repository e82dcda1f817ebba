/*
 * Registers HomeViewModel with Hilt's view model lookup in two parts. KeyModule adds the
 * class-name string to the key set in the activity-retained component. BindsModule maps that
 * string to HomeViewModel in the view model component. The key finds its binding only if both
 * strings are identical.
 */
package com.callalin.tm.ui.viewmodel.main;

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
    topLevelClass = HomeViewModel.class
)
public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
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
      // Has to match the @StringKey on binds below exactly. Editing one without the other breaks
      // the lookup.
      return "com.callalin.tm.ui.viewmodel.main.HomeViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.callalin.tm.ui.viewmodel.main.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }
}
