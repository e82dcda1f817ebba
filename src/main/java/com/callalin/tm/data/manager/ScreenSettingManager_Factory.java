/*
 * Hands Dagger ScreenSettingManager objects, each constructed from the TMPrefManager supplied by
 * the stored provider.
 */
package com.callalin.tm.data.manager;

import com.callalin.tm.data.pref.TMPrefManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScreenSettingManager_Factory implements Factory<ScreenSettingManager> {
  /**
   * Provider of the preference manager; it is read on each get() call, not when the factory is
   * constructed.
   */
  private final Provider<TMPrefManager> tmpPrefManagerProvider;

  public ScreenSettingManager_Factory(Provider<TMPrefManager> tmpPrefManagerProvider) {
    this.tmpPrefManagerProvider = tmpPrefManagerProvider;
  }

  /**
   * Builds a new ScreenSettingManager per call and keeps no reference to it, since the class
   * carries no scope and this method does no caching.
   */
  @Override
  public ScreenSettingManager get() {
    return newInstance(tmpPrefManagerProvider.get());
  }

  public static ScreenSettingManager_Factory create(
      Provider<TMPrefManager> tmpPrefManagerProvider) {
    return new ScreenSettingManager_Factory(tmpPrefManagerProvider);
  }

  public static ScreenSettingManager newInstance(TMPrefManager tmpPrefManager) {
    return new ScreenSettingManager(tmpPrefManager);
  }
}
