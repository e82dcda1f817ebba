/*
 * Supplies the background preview view model's key string to Dagger through the Factory interface.
 * get and the static provide both return what
 * BackgroundPreviewViewModel_HiltModules.KeyModule.provide yields, after a non-null check. create
 * always hands back one shared factory object.
 */
package com.callalin.tm.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class BackgroundPreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Each call returns the same object; it is built only when InstanceHolder is first touched here.
   */
  public static BackgroundPreviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(BackgroundPreviewViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM runs this holder's initializer once, on first access, so INSTANCE is created lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final BackgroundPreviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BackgroundPreviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
