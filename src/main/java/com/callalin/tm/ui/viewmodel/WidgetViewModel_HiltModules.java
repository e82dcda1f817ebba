/*
 * Registers WidgetViewModel with Hilt's ViewModel lookup under its fully qualified class name.
 * KeyModule adds that name to a string set in the activity-retained component. BindsModule maps
 * the identical name to the view model in the ViewModel component, so the two literals must stay
 * in step.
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
    topLevelClass = WidgetViewModel.class
)
public final class WidgetViewModel_HiltModules {
  private WidgetViewModel_HiltModules() {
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
      // Must match the StringKey on binds exactly and track the class's package and name.
      return "com.callalin.tm.ui.viewmodel.WidgetViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body: Dagger supplies WidgetViewModel from its own binding and only files it in the map
     * under the string key.
     */
    @Binds
    @IntoMap
    @StringKey("com.callalin.tm.ui.viewmodel.WidgetViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(WidgetViewModel vm);
  }
}
