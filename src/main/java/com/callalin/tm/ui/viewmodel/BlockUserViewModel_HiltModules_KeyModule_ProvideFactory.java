/*
 * Supplies the key string that BlockUserViewModel_HiltModules.KeyModule adds to the
 * HiltViewModelMap.KeySet set. It does so through a Factory<String> with no fields, whose get and
 * static provide both return that module's value.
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
public final class BlockUserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Every call returns the same instance, which is created the first time this call loads
   * InstanceHolder.
   */
  public static BlockUserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BlockUserViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BlockUserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BlockUserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
