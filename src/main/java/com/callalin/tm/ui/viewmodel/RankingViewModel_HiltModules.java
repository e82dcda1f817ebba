/*
 * Registers RankingViewModel with Hilt's view model lookup. BindsModule, in ViewModelComponent,
 * maps the fully qualified class name to the view model as a ViewModel entry. KeyModule, in
 * ActivityRetainedComponent, adds that same name to the HiltViewModelMap.KeySet set. The two
 * literals are identical and must be kept in step.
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
    topLevelClass = RankingViewModel.class
)
public final class RankingViewModel_HiltModules {
  /**
   * The private constructor prevents instantiation, because the class only groups the nested
   * modules.
   */
  private RankingViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger obtains vm from the view model's injectable constructor and stores it as a ViewModel
     * under the class-name key.
     */
    @Binds
    @IntoMap
    @StringKey("com.callalin.tm.ui.viewmodel.RankingViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RankingViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds this name as one element of the multibound key set contributed by every view model's
     * KeyModule.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.callalin.tm.ui.viewmodel.RankingViewModel";
    }
  }
}
