/*
 * Hooks BgmLibraryViewModel into Hilt's view model lookup through two Dagger modules. BindsModule
 * enters the view model into the ViewModel map under its class name, within the view model
 * component. KeyModule adds that name to the key set of the activity-retained component. Private
 * constructors keep all three classes from being instantiated.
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
    topLevelClass = BgmLibraryViewModel.class
)
public final class BgmLibraryViewModel_HiltModules {
  private BgmLibraryViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.callalin.tm.ui.viewmodel.BgmLibraryViewModel")
    public abstract ViewModel binds(BgmLibraryViewModel vm);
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
      // Has to match the StringKey in BindsModule character for character; Hilt links key set and
      // map entries by this string.
      return "com.callalin.tm.ui.viewmodel.BgmLibraryViewModel";
    }
  }
}
