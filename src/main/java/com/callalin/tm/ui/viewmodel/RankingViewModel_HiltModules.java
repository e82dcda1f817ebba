package com.callalin.tm.ui.viewmodel;

import G.a_2;
import G.h;
import G.i;

import J.d_2;
import J.e_2;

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
  private RankingViewModel_HiltModules() {
  }

  @h
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal both KeyModule.provide() and RankingViewModel's qualified name.
     * Change all three together.
     */
    @a_2
    @d_2
    @J.h("com.callalin.tm.ui.viewmodel.RankingViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RankingViewModel vm);
  }

  /**
   * Placed in the activity-retained component, so the key set is available before any view model
   * component is built.
   */
  @h
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @i
    @e_2
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.callalin.tm.ui.viewmodel.RankingViewModel";
    }
  }
}
