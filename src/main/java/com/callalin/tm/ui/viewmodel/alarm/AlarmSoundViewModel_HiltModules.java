/*
 * Registers AlarmSoundViewModel with Hilt's view model lookup through two modules sharing one key
 * string. BindsModule, in ViewModelComponent, puts the view model into the ViewModel map under its
 * fully qualified class name. KeyModule, in ActivityRetainedComponent, adds the same name to the
 * key set.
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
    topLevelClass = AlarmSoundViewModel.class
)
public final class AlarmSoundViewModel_HiltModules {
  /**
   * Private constructor, because the outer class only groups the two modules.
   */
  private AlarmSoundViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey literal must equal the KeyModule.provide result, or the key set and the map
     * entry no longer refer to the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.callalin.tm.ui.viewmodel.alarm.AlarmSoundViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AlarmSoundViewModel vm);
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
      return "com.callalin.tm.ui.viewmodel.alarm.AlarmSoundViewModel";
    }
  }
}
