/*
 * Registers RepresentativeCharacterViewModel with Hilt's view model lookup. BindsModule, in
 * ViewModelComponent, maps the fully qualified class name to the view model as a ViewModel entry.
 * KeyModule, in ActivityRetainedComponent, puts that same name into the HiltViewModelMap.KeySet
 * set. The two string literals must stay identical for the set and the map to refer to the same
 * entry.
 */
package com.callalin.tm.ui.viewmodel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.multibindings.StringKey;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = RepresentativeCharacterViewModel.class
)
public final class RepresentativeCharacterViewModel_HiltModules {
  /**
   * Private constructor, because the outer class only groups the two nested modules.
   */
  private RepresentativeCharacterViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger builds vm through the view model's injectable constructor, which includes its Context
     * dependency, and stores it under the string key as a ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.callalin.tm.ui.viewmodel.RepresentativeCharacterViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RepresentativeCharacterViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes this class name as one element of the multibound key set shared with the other
     * view models' KeyModules.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.callalin.tm.ui.viewmodel.RepresentativeCharacterViewModel";
    }
  }
}
