/*
 * Builds FortuneRepository objects for Dagger by combining a remote data table source, a local
 * fortune data source and a LocaleManager. create stores the three providers, get resolves each
 * one and passes them to newInstance, and newInstance calls the three-argument constructor. No
 * result is cached in the factory, so each get creates a new repository.
 */
package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.local.TMFortuneLocalDataSource;
import com.callalin.tm.data.datasource.remote.DataTableRemoteDataSource;
import com.callalin.tm.data.manager.LocaleManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded only as metadata; caching, if any, must happen outside this
 * class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FortuneRepository_Factory implements Factory<FortuneRepository> {
  private final Provider<DataTableRemoteDataSource> dataTableRemoteDataSourceProvider;

  private final Provider<TMFortuneLocalDataSource> tmFortuneLocalDataSourceProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  public FortuneRepository_Factory(
      Provider<DataTableRemoteDataSource> dataTableRemoteDataSourceProvider,
      Provider<TMFortuneLocalDataSource> tmFortuneLocalDataSourceProvider,
      Provider<LocaleManager> localeManagerProvider) {
    this.dataTableRemoteDataSourceProvider = dataTableRemoteDataSourceProvider;
    this.tmFortuneLocalDataSourceProvider = tmFortuneLocalDataSourceProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public FortuneRepository get() {
    // Arguments are evaluated left to right, so the providers are asked in order: remote source,
    // then local source, then locale manager.
    return newInstance(dataTableRemoteDataSourceProvider.get(), tmFortuneLocalDataSourceProvider.get(), localeManagerProvider.get());
  }

  public static FortuneRepository_Factory create(
      Provider<DataTableRemoteDataSource> dataTableRemoteDataSourceProvider,
      Provider<TMFortuneLocalDataSource> tmFortuneLocalDataSourceProvider,
      Provider<LocaleManager> localeManagerProvider) {
    return new FortuneRepository_Factory(dataTableRemoteDataSourceProvider, tmFortuneLocalDataSourceProvider, localeManagerProvider);
  }

  /**
   * Parameter order follows the FortuneRepository constructor; swapping any two of them would fail
   * to compile, because all three types differ.
   */
  public static FortuneRepository newInstance(DataTableRemoteDataSource dataTableRemoteDataSource,
      TMFortuneLocalDataSource tmFortuneLocalDataSource, LocaleManager localeManager) {
    return new FortuneRepository(dataTableRemoteDataSource, tmFortuneLocalDataSource, localeManager);
  }
}
