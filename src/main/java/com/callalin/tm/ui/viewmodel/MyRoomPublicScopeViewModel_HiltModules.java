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
    topLevelClass = MyRoomPublicScopeViewModel.class
)
public final class MyRoomPublicScopeViewModel_HiltModules {
  private MyRoomPublicScopeViewModel_HiltModules() {
  }

  @h
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string returned by KeyModule.provide() must both match this class's
     * qualified name. Rename or move the class only with both updated.
     */
    @a_2
    @d_2
    @J.h("com.callalin.tm.ui.viewmodel.MyRoomPublicScopeViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MyRoomPublicScopeViewModel vm);
  }

  /**
   * Installed in the activity-retained component, so the key is known before a view model
   * component exists.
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
      return "com.callalin.tm.ui.viewmodel.MyRoomPublicScopeViewModel";
    }
  }
}
