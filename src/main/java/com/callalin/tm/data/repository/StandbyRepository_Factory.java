package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.local.StandByItemListLocalDatasource;
import com.callalin.tm.data.pref.TMPrefManager;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

/**
 * No scope value, so every get() returns a new StandbyRepository rather than a shared one.
 */
@ScopeMetadata
@e_2
@r_2
public final class StandbyRepository_Factory implements Factory<StandbyRepository> {
  private final c_2<StandByItemListLocalDatasource> standByItemListLocalDatasourceProvider;

  private final c_2<TMPrefManager> tmPrefManagerProvider;

  public StandbyRepository_Factory(
      c_2<StandByItemListLocalDatasource> standByItemListLocalDatasourceProvider,
      c_2<TMPrefManager> tmPrefManagerProvider) {
    this.standByItemListLocalDatasourceProvider = standByItemListLocalDatasourceProvider;
    this.tmPrefManagerProvider = tmPrefManagerProvider;
  }

  @Override
  public StandbyRepository get() {
    // Both dependencies are resolved at call time, the local item list first, then the pref
    // manager.
    return newInstance(standByItemListLocalDatasourceProvider.get(), tmPrefManagerProvider.get());
  }

  public static StandbyRepository_Factory create(
      c_2<StandByItemListLocalDatasource> standByItemListLocalDatasourceProvider,
      c_2<TMPrefManager> tmPrefManagerProvider) {
    return new StandbyRepository_Factory(standByItemListLocalDatasourceProvider, tmPrefManagerProvider);
  }

  /**
   * Lets a caller supply both dependencies directly, bypassing the stored holders.
   */
  public static StandbyRepository newInstance(
      StandByItemListLocalDatasource standByItemListLocalDatasource, TMPrefManager tmPrefManager) {
    return new StandbyRepository(standByItemListLocalDatasource, tmPrefManager);
  }
}
