/*
 * Registers AlarmSettingViewModel with Hilt's view model lookup through two modules keyed by the
 * same string. BindsModule, in ViewModelComponent, binds the view model into the ViewModel map
 * under its fully qualified class name. KeyModule, in ActivityRetainedComponent, contributes that
 * name to the key set so the lookup knows the key exists.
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
    topLevelClass = AlarmSettingViewModel.class
)
public final class AlarmSettingViewModel_HiltModules {
  /**
   * Private constructor, because the outer class only groups the two modules.
   */
  private AlarmSettingViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding into the map by key lets one lookup serve many view model types, and the key must
     * match KeyModule.provide exactly.
     */
    @Binds
    @IntoMap
    @StringKey("com.callalin.tm.ui.viewmodel.alarm.AlarmSettingViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AlarmSettingViewModel vm);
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
      return "com.callalin.tm.ui.viewmodel.alarm.AlarmSettingViewModel";
    }
  }
}
