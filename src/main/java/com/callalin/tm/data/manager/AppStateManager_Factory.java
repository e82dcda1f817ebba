/*
 * Supplies AppStateManager objects to Dagger by pulling an AppStatePref from the held provider and
 * passing it to the AppStateManager constructor.
 */
package com.callalin.tm.data.manager;

import com.callalin.tm.data.pref.AppStatePref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppStateManager_Factory implements Factory<AppStateManager> {
  private final Provider<AppStatePref> appStatePrefProvider;

  public AppStateManager_Factory(Provider<AppStatePref> appStatePrefProvider) {
    this.appStatePrefProvider = appStatePrefProvider;
  }

  /**
   * Each call asks the provider for a preference object and builds a fresh manager; nothing is
   * cached here, so repeated calls give distinct instances.
   */
  @Override
  public AppStateManager get() {
    return newInstance(appStatePrefProvider.get());
  }

  public static AppStateManager_Factory create(Provider<AppStatePref> appStatePrefProvider) {
    return new AppStateManager_Factory(appStatePrefProvider);
  }

  public static AppStateManager newInstance(AppStatePref appStatePref) {
    return new AppStateManager(appStatePref);
  }
}
