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
    topLevelClass = SearchUserViewModel.class
)
public final class SearchUserViewModel_HiltModules {
  private SearchUserViewModel_HiltModules() {
  }

  @h
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @a_2
    @d_2
    @J.h("com.callalin.tm.ui.viewmodel.SearchUserViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SearchUserViewModel vm);
  }

  @h
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @i
    @e_2
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.callalin.tm.ui.viewmodel.SearchUserViewModel";
    }
  }
}
