package com.callalin.tm.data.repository;

import com.callalin.tm.data.pref.TMPrefManager;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

/**
 * Unscoped, so each get() gives a new VersionRepository over whatever TMPrefManager the holder
 * returns.
 */
@ScopeMetadata
@e_2
@r_2
public final class VersionRepository_Factory implements Factory<VersionRepository> {
  private final c_2<TMPrefManager> tmPrefManagerProvider;

  public VersionRepository_Factory(c_2<TMPrefManager> tmPrefManagerProvider) {
    this.tmPrefManagerProvider = tmPrefManagerProvider;
  }

  @Override
  public VersionRepository get() {
    return newInstance(tmPrefManagerProvider.get());
  }

  /**
   * Only stores the holder; nothing is fetched until get().
   */
  public static VersionRepository_Factory create(c_2<TMPrefManager> tmPrefManagerProvider) {
    return new VersionRepository_Factory(tmPrefManagerProvider);
  }

  public static VersionRepository newInstance(TMPrefManager tmPrefManager) {
    return new VersionRepository(tmPrefManager);
  }
}
