/*
 * Exposes the SettingAccountViewModel key string as a Dagger Factory. get() forwards to the static
 * provide(), which calls SettingAccountViewModel_HiltModules.KeyModule.provide(), and create()
 * returns one instance kept in a holder class that the JVM initialises on first access.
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
public final class SettingAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Null results are rejected with an exception rather than added to the key set.
    return Preconditions.checkNotNullFromProvides(SettingAccountViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SettingAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
