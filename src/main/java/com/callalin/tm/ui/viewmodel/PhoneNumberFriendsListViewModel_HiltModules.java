/*
 * Registers PhoneNumberFriendsListViewModel with Hilt's view model lookup in two parts.
 * BindsModule, in ViewModelComponent, maps the fully qualified class name to the view model as a
 * ViewModel entry. KeyModule, in ActivityRetainedComponent, adds that same name to the
 * HiltViewModelMap.KeySet set. Both string literals are identical, and editing one alone breaks
 * the correspondence between the key set and the map.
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
    topLevelClass = PhoneNumberFriendsListViewModel.class
)
public final class PhoneNumberFriendsListViewModel_HiltModules {
  /**
   * The private constructor is there because this outer class only holds the nested modules and is
   * never instantiated.
   */
  private PhoneNumberFriendsListViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger fills vm from the view model's injectable constructor and stores the result under the
     * string key as a ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.callalin.tm.ui.viewmodel.PhoneNumberFriendsListViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PhoneNumberFriendsListViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds this name as one element of the multibound key set, next to the names contributed by
     * other view models' KeyModules.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.callalin.tm.ui.viewmodel.PhoneNumberFriendsListViewModel";
    }
  }
}
