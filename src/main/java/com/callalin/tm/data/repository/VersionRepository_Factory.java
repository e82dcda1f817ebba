/*
 * Supplies VersionRepository objects to Dagger, built from a TMPrefManager. get resolves the
 * TMPrefManager from its Provider on each call and passes it through newInstance to the
 * constructor.
 */
package com.callalin.tm.data.repository;

import com.callalin.tm.data.pref.TMPrefManager;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class VersionRepository_Factory implements Factory<VersionRepository> {
  private final Provider<TMPrefManager> tmPrefManagerProvider;

  public VersionRepository_Factory(Provider<TMPrefManager> tmPrefManagerProvider) {
    this.tmPrefManagerProvider = tmPrefManagerProvider;
  }

  @Override
  public VersionRepository get() {
    // No caching happens here. Two get calls give two distinct VersionRepository objects, even
    // when the provider hands back the same TMPrefManager both times.
    return newInstance(tmPrefManagerProvider.get());
  }

  public static VersionRepository_Factory create(Provider<TMPrefManager> tmPrefManagerProvider) {
    return new VersionRepository_Factory(tmPrefManagerProvider);
  }

  public static VersionRepository newInstance(TMPrefManager tmPrefManager) {
    return new VersionRepository(tmPrefManager);
  }
}
