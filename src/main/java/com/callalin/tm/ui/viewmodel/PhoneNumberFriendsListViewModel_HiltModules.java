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
    topLevelClass = PhoneNumberFriendsListViewModel.class
)
public final class PhoneNumberFriendsListViewModel_HiltModules {
  private PhoneNumberFriendsListViewModel_HiltModules() {
  }

  @h
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and KeyModule's returned string must stay equal to each other and to this class's
     * qualified name.
     */
    @a_2
    @d_2
    @J.h("com.callalin.tm.ui.viewmodel.PhoneNumberFriendsListViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PhoneNumberFriendsListViewModel vm);
  }

  /**
   * The key set lives in the activity-retained component, which is wider than the view model
   * component holding the binding.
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
      return "com.callalin.tm.ui.viewmodel.PhoneNumberFriendsListViewModel";
    }
  }
}
