/*
 * Wraps the BgmLibraryDetailViewModel key string as a Dagger Factory. The single instance comes
 * from a lazily initialized holder, and get and provide return the same checked constant.
 */
package com.callalin.tm.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class BgmLibraryDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BgmLibraryDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module would raise a NullPointerException here; the constant string shown in
    // the module never triggers it.
    return Preconditions.checkNotNullFromProvides(BgmLibraryDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BgmLibraryDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BgmLibraryDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
