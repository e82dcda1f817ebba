/*
 * Hands Dagger the String returned by MekkuPackageViewModel_HiltModules.KeyModule.provide(), under
 * the HiltViewModelMap.KeySet qualifier, through the Factory interface. The factory keeps no
 * state, so a single shared instance serves every caller.
 */
package com.callalin.tm.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MekkuPackageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the same instance on every call. The nested holder class builds it on first use, and
   * JVM class initialization ensures it is built only once.
   */
  public static MekkuPackageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Wraps the module method so that a null result fails at once with an exception instead of
   * entering the key set.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MekkuPackageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MekkuPackageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MekkuPackageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
