/*
 * Registers UserRoomViewModel with Hilt's view model lookup in two halves. KeyModule adds the
 * class-name string to the key set in the activity-retained component. BindsModule maps the same
 * string to the view model in the view model component. The key finds its binding only when the
 * two strings match exactly.
 */
package com.callalin.tm.ui.viewmodel.friend;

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
    topLevelClass = UserRoomViewModel.class
)
public final class UserRoomViewModel_HiltModules {
  private UserRoomViewModel_HiltModules() {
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
      // Must equal the @StringKey on binds below. Changing only one of them breaks the pairing.
      return "com.callalin.tm.ui.viewmodel.friend.UserRoomViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.callalin.tm.ui.viewmodel.friend.UserRoomViewModel")
    public abstract ViewModel binds(UserRoomViewModel vm);
  }
}
