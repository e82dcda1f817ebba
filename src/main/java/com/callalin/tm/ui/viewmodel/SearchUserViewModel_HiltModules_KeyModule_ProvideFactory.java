/*
 * Dagger factory for the SearchUserViewModel key-set entry. get() and provide() both return the
 * class-name string from SearchUserViewModel_HiltModules.KeyModule, and create() returns one
 * shared instance held in a nested holder class that is initialised on first use.
 */
package com.callalin.tm.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class SearchUserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchUserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method raises an exception here instead of entering the key set.
    return Preconditions.checkNotNullFromProvides(SearchUserViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SearchUserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchUserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
