/*
 * Wires BgmLibraryDetailViewModel into Hilt through two Dagger modules. The abstract BindsModule
 * maps the view model under its class-name key in the view model component. KeyModule contributes
 * that same name to the key set in the activity-retained component. No class here is ever
 * instantiated, since all constructors are private.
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
    topLevelClass = BgmLibraryDetailViewModel.class
)
public final class BgmLibraryDetailViewModel_HiltModules {
  private BgmLibraryDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.callalin.tm.ui.viewmodel.BgmLibraryDetailViewModel")
    public abstract ViewModel binds(BgmLibraryDetailViewModel vm);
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
      // Keep this identical to the StringKey on BindsModule.binds; Hilt matches the key set entry
      // and the map entry by this exact string.
      return "com.callalin.tm.ui.viewmodel.BgmLibraryDetailViewModel";
    }
  }
}
