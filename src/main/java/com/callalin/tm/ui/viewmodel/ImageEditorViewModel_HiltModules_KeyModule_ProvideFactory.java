/*
 * Supplies ImageEditorViewModel's key string to Hilt's key set. get() and the static provide()
 * both return KeyModule.provide() after a non-null check, which throws on a null result. With no
 * state to keep, create() returns one shared instance, built lazily the first time InstanceHolder
 * is loaded.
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
public final class ImageEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ImageEditorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ImageEditorViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ImageEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImageEditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
