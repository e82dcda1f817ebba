/*
 * Registers MainStandbyFragmentViewModel with Hilt's view model lookup using the fully qualified
 * class name as a shared key. KeyModule adds the name to a qualified string set in the
 * activity-retained component. BindsModule binds the view model into a ViewModel map under the
 * same string in the view model component. Both strings must match exactly for the key to reach
 * the map entry.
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

@OriginatingElement(topLevelClass = MainStandbyFragmentViewModel.class)
public final class MainStandbyFragmentViewModel_HiltModules {
  private MainStandbyFragmentViewModel_HiltModules() {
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
      return "com.callalin.tm.ui.viewmodel.main.MainStandbyFragmentViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.callalin.tm.ui.viewmodel.main.MainStandbyFragmentViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MainStandbyFragmentViewModel vm);
  }
}
