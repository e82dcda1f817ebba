/*
 * Builds ProfileRepository objects for Dagger by taking a DataTableRemoteDataSource and a
 * TMItemLocalDataSource from two Providers and passing them to the repository constructor. create
 * and the constructor only store the providers. get resolves both providers on each call and
 * routes the results through newInstance, which calls the repository constructor directly.
 */
package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.local.TMItemLocalDataSource;
import com.callalin.tm.data.datasource.remote.DataTableRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

/**
 * Singleton is recorded here only as scope metadata. get below still constructs a new
 * ProfileRepository on every call, so anything that must stay a single instance has to wrap this
 * factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
@QualifierMetadata
public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  private final Provider<DataTableRemoteDataSource> dataTableRemoteDataSourceProvider;

  private final Provider<TMItemLocalDataSource> tmItemLocalDataSourceProvider;

  public ProfileRepository_Factory(
      Provider<DataTableRemoteDataSource> dataTableRemoteDataSourceProvider,
      Provider<TMItemLocalDataSource> tmItemLocalDataSourceProvider) {
    this.dataTableRemoteDataSourceProvider = dataTableRemoteDataSourceProvider;
    this.tmItemLocalDataSourceProvider = tmItemLocalDataSourceProvider;
  }

  @Override
  public ProfileRepository get() {
    // Arguments are evaluated left to right, so the remote data source provider is asked before
    // the local one. If the first get throws, the second is never called and no repository is
    // built.
    return newInstance(dataTableRemoteDataSourceProvider.get(), tmItemLocalDataSourceProvider.get());
  }

  public static ProfileRepository_Factory create(
      Provider<DataTableRemoteDataSource> dataTableRemoteDataSourceProvider,
      Provider<TMItemLocalDataSource> tmItemLocalDataSourceProvider) {
    return new ProfileRepository_Factory(dataTableRemoteDataSourceProvider, tmItemLocalDataSourceProvider);
  }

  public static ProfileRepository newInstance(DataTableRemoteDataSource dataTableRemoteDataSource,
      TMItemLocalDataSource tmItemLocalDataSource) {
    return new ProfileRepository(dataTableRemoteDataSource, tmItemLocalDataSource);
  }
}
