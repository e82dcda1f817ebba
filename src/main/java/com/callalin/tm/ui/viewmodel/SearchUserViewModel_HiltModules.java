/*
 * Registers SearchUserViewModel with Hilt through two Dagger modules. BindsModule, installed in
 * ViewModelComponent, puts the ViewModel into the HiltViewModelMap-qualified map keyed by its
 * fully qualified class name. KeyModule, installed in ActivityRetainedComponent, adds the same
 * name to the key set Hilt uses to recognise injectable ViewModels.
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
    topLevelClass = SearchUserViewModel.class
)
public final class SearchUserViewModel_HiltModules {
  private SearchUserViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must stay identical to the string KeyModule.provide returns, because Hilt pairs
     * the two by this name; renaming or moving the class means updating both.
     */
    @Binds
    @IntoMap
    @StringKey("com.callalin.tm.ui.viewmodel.SearchUserViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SearchUserViewModel vm);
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
      return "com.callalin.tm.ui.viewmodel.SearchUserViewModel";
    }
  }
}
