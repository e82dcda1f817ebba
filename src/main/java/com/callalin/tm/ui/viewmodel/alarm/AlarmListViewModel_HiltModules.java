/*
 * Registers AlarmListViewModel with Hilt's view model lookup through two nested modules that must
 * agree on one key string. BindsModule, installed in ViewModelComponent, puts the view model into
 * the multibound map under its fully qualified class name. KeyModule, installed in
 * ActivityRetainedComponent, adds that same name to the key set.
 */
package com.callalin.tm.ui.viewmodel.alarm;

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
    topLevelClass = AlarmListViewModel.class
)
public final class AlarmListViewModel_HiltModules {
  /**
   * Private constructor, because the outer class only groups the two modules.
   */
  private AlarmListViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key here and the string returned by KeyModule.provide are the same literal, and
     * changing one without the other breaks the pairing between the key set and the map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.callalin.tm.ui.viewmodel.alarm.AlarmListViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AlarmListViewModel vm);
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
      // Must stay identical to the StringKey on BindsModule.binds.
      return "com.callalin.tm.ui.viewmodel.alarm.AlarmListViewModel";
    }
  }
}
