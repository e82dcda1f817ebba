/*
 * Exposes KeyModule.provide as a factory so the graph can add the view model's key string to the
 * key set; the factory holds no state and is shared as one instance.
 */
package com.callalin.tm.ui.viewmodel.tutorial;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TutorialAvartaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TutorialAvartaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded only on first use, so the single instance is created lazily, and
    // the JVM's class initialisation makes that thread-safe without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TutorialAvartaViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TutorialAvartaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TutorialAvartaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
