/*
 * Exposes KeyModule's class-name string as a Dagger Factory. Both get() and the static provide()
 * return KeyModule.provide() after a null check. create() returns one shared instance held in
 * InstanceHolder.
 */
package com.callalin.tm.ui.viewmodel.friend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class UserRoomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserRoomViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UserRoomViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder class on the first create() call, so the single factory
   * instance is built lazily.
   */
  private static final class InstanceHolder {
    private static final UserRoomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserRoomViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
