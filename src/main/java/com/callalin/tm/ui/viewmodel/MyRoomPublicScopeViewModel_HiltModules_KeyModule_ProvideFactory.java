/*
 * Hands Dagger the String returned by MyRoomPublicScopeViewModel_HiltModules.KeyModule.provide(),
 * which is the view model's class name, qualified as HiltViewModelMap.KeySet. The factory keeps no
 * state, so one shared instance serves all callers.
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
public final class MyRoomPublicScopeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always returns the holder's single instance. The holder class defers creation until first
   * access, and class initialization builds it only once.
   */
  public static MyRoomPublicScopeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Passes the module's string through checkNotNullFromProvides, which throws if the value is null
   * instead of letting null into the key set.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyRoomPublicScopeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyRoomPublicScopeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyRoomPublicScopeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
