/*
 * Supplies the KeyModule class-name key as a Factory<String> through one shared, stateless factory
 * instance. get() and the static provide() both return KeyModule.provide() after a null check.
 */
package com.callalin.tm.ui.viewmodel.minigame;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MiniGameJrBalrogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MiniGameJrBalrogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class loads only on the first create() call, so the single instance is built
    // lazily. JVM class initialization makes that one-time build thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null key never reaches the set.
    return Preconditions.checkNotNullFromProvides(MiniGameJrBalrogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MiniGameJrBalrogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MiniGameJrBalrogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
