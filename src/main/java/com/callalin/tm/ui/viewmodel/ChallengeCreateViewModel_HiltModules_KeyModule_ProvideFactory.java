/*
 * Exposes ChallengeCreateViewModel_HiltModules.KeyModule's key string as a Factory<String> for the
 * HiltViewModelMap.KeySet set. Both get and provide return that module value.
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
public final class ChallengeCreateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * One instance is shared by every caller; it is created the first time this method loads
   * InstanceHolder.
   */
  public static ChallengeCreateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws if the module returns null, so the key set never gets a null element.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChallengeCreateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChallengeCreateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChallengeCreateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
