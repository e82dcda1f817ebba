/*
 * Registers BgmLibraryListViewModel with Hilt using two Dagger modules. In the view model
 * component, BindsModule binds the view model into the ViewModel map under its class name. In the
 * activity-retained component, KeyModule adds that name to the key set. All constructors are
 * private, so Dagger reads only the annotated methods.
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
    topLevelClass = BgmLibraryListViewModel.class
)
public final class BgmLibraryListViewModel_HiltModules {
  private BgmLibraryListViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.callalin.tm.ui.viewmodel.BgmLibraryListViewModel")
    public abstract ViewModel binds(BgmLibraryListViewModel vm);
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
      // Must equal the StringKey on BindsModule.binds, since the key set entry and the map entry
      // are paired by this string.
      return "com.callalin.tm.ui.viewmodel.BgmLibraryListViewModel";
    }
  }
}
