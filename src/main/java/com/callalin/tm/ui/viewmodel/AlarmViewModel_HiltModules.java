/*
 * Registers AlarmViewModel with Hilt's ViewModel lookup in two halves. KeyModule adds the
 * class-name key to a set in the activity-retained component. BindsModule maps the same key to the
 * ViewModel in the ViewModel component.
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
    topLevelClass = AlarmViewModel.class
)
public final class AlarmViewModel_HiltModules {
  private AlarmViewModel_HiltModules() {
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
      // This string must equal the StringKey used by BindsModule exactly, because the key set and
      // the map are matched on it.
      return "com.callalin.tm.ui.viewmodel.AlarmViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * binds only upcasts to ViewModel. The instance itself comes from AlarmViewModel's constructor
     * binding.
     */
    @Binds
    @IntoMap
    @StringKey("com.callalin.tm.ui.viewmodel.AlarmViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AlarmViewModel vm);
  }
}
