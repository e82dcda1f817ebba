/*
 * Exposes the AlarmSoundViewModel key string as a Dagger Factory. get delegates to the static
 * provide, which calls KeyModule.provide and checks the result for null.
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
public final class AlarmSoundViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AlarmSoundViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared stateless instance created lazily through the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on null, but KeyModule.provide returns a constant, so the
    // value is returned as is.
    return Preconditions.checkNotNullFromProvides(AlarmSoundViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AlarmSoundViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlarmSoundViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
