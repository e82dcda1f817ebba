/*
 * Exposes the FriendWidgetViewModel key from KeyModule as a Dagger Factory of String under the
 * key-set qualifier. The factory holds no state, so one instance is reused through a holder class.
 * get forwards to the static provide, which rejects a null module result.
 */
package com.callalin.tm.ui.viewmodel.friend;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FriendWidgetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Hands out the single shared instance; calling create repeatedly never allocates.
   */
  public static FriendWidgetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails if the module returned null.
    return Preconditions.checkNotNullFromProvides(FriendWidgetViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded only when INSTANCE is first read, so the instance is created lazily and thread-safely
   * by class initialization.
   */
  private static final class InstanceHolder {
    private static final FriendWidgetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FriendWidgetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
