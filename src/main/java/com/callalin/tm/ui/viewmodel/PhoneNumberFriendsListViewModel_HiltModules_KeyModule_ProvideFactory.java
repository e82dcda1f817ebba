/*
 * Hands Dagger the String from PhoneNumberFriendsListViewModel_HiltModules.KeyModule.provide(),
 * which is the view model's fully qualified name, under the HiltViewModelMap.KeySet qualifier. The
 * factory keeps no state, so all callers share one instance.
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
public final class PhoneNumberFriendsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the single holder instance. The nested class is initialized on first call, which
   * creates the instance exactly once.
   */
  public static PhoneNumberFriendsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Rejects a null result from the module method by throwing, so the key set never receives null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PhoneNumberFriendsListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PhoneNumberFriendsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhoneNumberFriendsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
