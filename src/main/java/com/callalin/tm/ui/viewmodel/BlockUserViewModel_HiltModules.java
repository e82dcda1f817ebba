/*
 * Registers BlockUserViewModel with Hilt through two Dagger modules. BindsModule, in the view
 * model component, places the view model in the ViewModel map keyed by its class name. KeyModule,
 * in the activity-retained component, adds that name to the key set. All constructors are private,
 * so Dagger relies only on annotations and methods.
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
    topLevelClass = BlockUserViewModel.class
)
public final class BlockUserViewModel_HiltModules {
  private BlockUserViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.callalin.tm.ui.viewmodel.BlockUserViewModel")
    public abstract ViewModel binds(BlockUserViewModel vm);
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
      // Must stay equal to the StringKey on BindsModule.binds, because Hilt pairs the two entries
      // by this name.
      return "com.callalin.tm.ui.viewmodel.BlockUserViewModel";
    }
  }
}
