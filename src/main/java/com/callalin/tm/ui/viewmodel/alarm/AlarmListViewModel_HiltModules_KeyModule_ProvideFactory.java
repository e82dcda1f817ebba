/*
 * Exposes the KeyModule key string as a Dagger Factory. get delegates to the static provide, which
 * calls KeyModule.provide and checks that the result is not null.
 */
package com.callalin.tm.ui.viewmodel.alarm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class AlarmListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AlarmListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared stateless instance, created on first access through the holder class, so
    // repeated create calls allocate nothing.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method yields null, but here it returns a
    // constant string, so the check passes.
    return Preconditions.checkNotNullFromProvides(AlarmListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AlarmListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlarmListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
