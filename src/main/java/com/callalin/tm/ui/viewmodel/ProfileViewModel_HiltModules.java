package com.callalin.tm.ui.viewmodel;

import G.a_2;
import G.h;
import G.i;

import J.d_2;
import J.e_2;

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
  private ProfileViewModel_HiltModules() {
  }

  @h
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this string identical to KeyModule.provide() and to ProfileViewModel's qualified name
     * when renaming or moving the class.
     */
    @a_2
    @d_2
    @J.h("com.callalin.tm.ui.viewmodel.ProfileViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  /**
   * Contributes the key at the activity-retained level, apart from the binding in the view model
   * component.
   */
  @h
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @i
    @e_2
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.callalin.tm.ui.viewmodel.ProfileViewModel";
    }
  }
}
