/*
 * Registers MyRoomPublicScopeViewModel with Hilt's view model lookup in two parts. BindsModule,
 * installed in ViewModelComponent, puts the view model into the HiltViewModelMap map under its
 * fully qualified class name. KeyModule, installed in ActivityRetainedComponent, adds that same
 * name to the HiltViewModelMap.KeySet set. The two strings are identical, and changing one without
 * the other leaves the key set naming an entry that the map lacks.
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
    topLevelClass = MyRoomPublicScopeViewModel.class
)
public final class MyRoomPublicScopeViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation, because the class only groups the two nested
   * modules.
   */
  private MyRoomPublicScopeViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This is an abstract binding with no body. Dagger obtains vm through the view model's
     * injectable constructor and stores it as a plain ViewModel under the string key.
     */
    @Binds
    @IntoMap
    @StringKey("com.callalin.tm.ui.viewmodel.MyRoomPublicScopeViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MyRoomPublicScopeViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes one element to a multibound set, so every view model's KeyModule adds its own
     * name alongside this one.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.callalin.tm.ui.viewmodel.MyRoomPublicScopeViewModel";
    }
  }
}
