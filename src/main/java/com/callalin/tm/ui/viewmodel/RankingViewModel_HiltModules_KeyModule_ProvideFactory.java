/*
 * Hands Dagger the String from RankingViewModel_HiltModules.KeyModule.provide(), which is the view
 * model's class name, qualified as HiltViewModelMap.KeySet. The factory holds no state, so one
 * instance is shared.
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
public final class RankingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the single holder instance, which is created once when the nested class is first
   * initialized.
   */
  public static RankingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null result from the module method causes an exception instead of a null key-set entry.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RankingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RankingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RankingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
