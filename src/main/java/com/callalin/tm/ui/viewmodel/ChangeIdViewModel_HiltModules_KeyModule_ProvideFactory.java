/*
 * Wraps ChangeIdViewModel_HiltModules.KeyModule.provide in a Factory<String> with no fields, so
 * its key string can be added to the HiltViewModelMap.KeySet set.
 */
package com.callalin.tm.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ChangeIdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChangeIdViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Adds a not-null check around the module call, so a null key fails with an exception instead of
   * entering the set.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChangeIdViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChangeIdViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeIdViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
