/*
 * Makes the BgmLibraryListViewModel key string available to Dagger as a Factory. create shares one
 * instance built on first use, and get forwards to the static provide.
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
public final class BgmLibraryListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BgmLibraryListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module returns null, which the constant string it
    // returns rules out.
    return Preconditions.checkNotNullFromProvides(BgmLibraryListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BgmLibraryListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BgmLibraryListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
