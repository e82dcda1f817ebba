/*
 * Registers ProfileViewModel with Hilt's view model lookup. BindsModule, in ViewModelComponent,
 * maps the fully qualified class name to the view model as a ViewModel entry. KeyModule, in
 * ActivityRetainedComponent, puts that same name into the HiltViewModelMap.KeySet set. The two
 * literals are identical and must change together.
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
    topLevelClass = ProfileViewModel.class
)
public final class ProfileViewModel_HiltModules {
  /**
   * Private so the class cannot be instantiated, because it serves only as a container for the two
   * modules.
   */
  private ProfileViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger supplies vm through the view model's injectable constructor and stores it under the
     * class-name key as a ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.callalin.tm.ui.viewmodel.ProfileViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes one string to the multibound key set, which also gathers the other view models'
     * names.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.callalin.tm.ui.viewmodel.ProfileViewModel";
    }
  }
}
