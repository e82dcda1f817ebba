/*
 * Makes ChallengeCreateViewModel reachable through Hilt's view model lookup. BindsModule, in
 * ViewModelComponent, maps the instance under its class-name key in the HiltViewModelMap map.
 * KeyModule, in ActivityRetainedComponent, puts the same name into the HiltViewModelMap.KeySet
 * set.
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
    topLevelClass = ChallengeCreateViewModel.class
)
public final class ChallengeCreateViewModel_HiltModules {
  private ChallengeCreateViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.callalin.tm.ui.viewmodel.ChallengeCreateViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ChallengeCreateViewModel vm);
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
      return "com.callalin.tm.ui.viewmodel.ChallengeCreateViewModel";
    }
  }
}
