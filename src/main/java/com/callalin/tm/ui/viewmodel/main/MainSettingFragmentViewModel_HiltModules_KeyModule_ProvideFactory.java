/*
 * Supplies the string from KeyModule as a Factory of String. create hands back one shared
 * instance, which a nested holder class builds on first use. Both get and the static provide
 * return the key after a non-null check, which throws if the module method ever returns null.
 * Renaming the view model class changes the string that flows through here.
 */
package com.callalin.tm.ui.viewmodel.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MainSettingFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MainSettingFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MainSettingFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MainSettingFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainSettingFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
