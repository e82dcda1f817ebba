/*
 * Supplies the ViewModel key string from RepresentativeCharacterViewModel_HiltModules.KeyModule as
 * a Dagger Factory. get() and the static provide() both route through that module method, and
 * create() hands out one shared instance kept in a nested holder class.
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
public final class RepresentativeCharacterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RepresentativeCharacterViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so this factory never
    // passes a null entry on to the key set.
    return Preconditions.checkNotNullFromProvides(RepresentativeCharacterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RepresentativeCharacterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RepresentativeCharacterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
