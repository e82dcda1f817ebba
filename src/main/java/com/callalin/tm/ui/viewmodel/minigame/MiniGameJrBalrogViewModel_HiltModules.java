/*
 * Registers MiniGameJrBalrogViewModel for Hilt's view model lookup through two modules that share
 * one fully qualified class-name string. BindsModule puts the view model into a string-keyed
 * ViewModel map in the view model component. KeyModule adds the same string to a key set in the
 * activity-retained component.
 */
package com.callalin.tm.ui.viewmodel.minigame;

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
    topLevelClass = MiniGameJrBalrogViewModel.class
)
public final class MiniGameJrBalrogViewModel_HiltModules {
  /**
   * The private constructor stops this holder from being instantiated, since it only nests the two
   * modules.
   */
  private MiniGameJrBalrogViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string returned by KeyModule.provide character for character. If the
     * class is renamed or moved, both strings must change together.
     */
    @Binds
    @IntoMap
    @StringKey("com.callalin.tm.ui.viewmodel.minigame.MiniGameJrBalrogViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MiniGameJrBalrogViewModel vm);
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

      // This is the same string as the map key above. If the two differ, the key set and the map
      // no longer pair up.
      return "com.callalin.tm.ui.viewmodel.minigame.MiniGameJrBalrogViewModel";
    }
  }
}
