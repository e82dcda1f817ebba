/*
 * Registers CatalogViewModel with Hilt's view model lookup in two halves. BindsModule, installed
 * in ViewModelComponent, puts the instance into the HiltViewModelMap map. KeyModule, installed in
 * ActivityRetainedComponent, adds a key string to the HiltViewModelMap.KeySet set. Both use the
 * same fully qualified class name.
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
    topLevelClass = CatalogViewModel.class
)
public final class CatalogViewModel_HiltModules {
  private CatalogViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must stay identical to the string KeyModule returns; binds itself has no body
     * and only exposes CatalogViewModel as a ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.callalin.tm.ui.viewmodel.CatalogViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CatalogViewModel vm);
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
      return "com.callalin.tm.ui.viewmodel.CatalogViewModel";
    }
  }
}
