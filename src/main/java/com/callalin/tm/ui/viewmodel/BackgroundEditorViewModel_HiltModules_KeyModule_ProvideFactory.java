/*
 * Supplies the BackgroundEditorViewModel key string to Hilt's ViewModel key set. get and the
 * static provide both return KeyModule.provide's value, and create returns one shared factory.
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
public final class BackgroundEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BackgroundEditorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so no null key is added to the
    // set.
    return Preconditions.checkNotNullFromProvides(BackgroundEditorViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The single instance is built when InstanceHolder is first used, which is on the first call
     * to create.
     */
    private static final BackgroundEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BackgroundEditorViewModel_HiltModules_KeyModule_ProvideFactory();

    static BackgroundEditorViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
