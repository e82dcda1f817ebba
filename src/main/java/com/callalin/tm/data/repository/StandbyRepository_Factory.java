/*
 * Builds StandbyRepository objects for Dagger from two dependencies, a
 * StandByItemListLocalDatasource and a TMPrefManager, each fetched from its own Provider. create
 * and the constructor store the providers. get resolves both on each call, and newInstance passes
 * them in that same order to the repository constructor.
 */
package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.local.StandByItemListLocalDatasource;
import com.callalin.tm.data.pref.TMPrefManager;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class StandbyRepository_Factory implements Factory<StandbyRepository> {
  private final Provider<StandByItemListLocalDatasource> standByItemListLocalDatasourceProvider;

  private final Provider<TMPrefManager> tmPrefManagerProvider;

  public StandbyRepository_Factory(
      Provider<StandByItemListLocalDatasource> standByItemListLocalDatasourceProvider,
      Provider<TMPrefManager> tmPrefManagerProvider) {
    this.standByItemListLocalDatasourceProvider = standByItemListLocalDatasourceProvider;
    this.tmPrefManagerProvider = tmPrefManagerProvider;
  }

  @Override
  public StandbyRepository get() {
    // Arguments are evaluated left to right, so the list data source provider is asked before the
    // preference manager provider. If the first get throws, the second is never called and no
    // repository is built.
    return newInstance(standByItemListLocalDatasourceProvider.get(), tmPrefManagerProvider.get());
  }

  public static StandbyRepository_Factory create(
      Provider<StandByItemListLocalDatasource> standByItemListLocalDatasourceProvider,
      Provider<TMPrefManager> tmPrefManagerProvider) {
    return new StandbyRepository_Factory(standByItemListLocalDatasourceProvider, tmPrefManagerProvider);
  }

  public static StandbyRepository newInstance(
      StandByItemListLocalDatasource standByItemListLocalDatasource, TMPrefManager tmPrefManager) {
    return new StandbyRepository(standByItemListLocalDatasource, tmPrefManager);
  }
}
