/*
 * Builds DataTableRepository objects for Dagger by pairing a remote and a local data table source.
 * create stores both providers, and get resolves each one and passes the pair, remote first, to
 * newInstance, which calls the two-argument constructor. The factory itself keeps no instance
 * between calls.
 */
package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.local.DataTableLocalDataSource;
import com.callalin.tm.data.datasource.remote.DataTableRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is only recorded as metadata here; this class does not enforce it, since get
 * never caches its result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataTableRepository_Factory implements Factory<DataTableRepository> {
  private final Provider<DataTableRemoteDataSource> dataTableRemoteDataSourceProvider;

  private final Provider<DataTableLocalDataSource> dataTableLocalDataSourceProvider;

  public DataTableRepository_Factory(
      Provider<DataTableRemoteDataSource> dataTableRemoteDataSourceProvider,
      Provider<DataTableLocalDataSource> dataTableLocalDataSourceProvider) {
    this.dataTableRemoteDataSourceProvider = dataTableRemoteDataSourceProvider;
    this.dataTableLocalDataSourceProvider = dataTableLocalDataSourceProvider;
  }

  @Override
  public DataTableRepository get() {
    // Java evaluates arguments left to right, so the remote provider is resolved before the local
    // one on every call.
    return newInstance(dataTableRemoteDataSourceProvider.get(), dataTableLocalDataSourceProvider.get());
  }

  public static DataTableRepository_Factory create(
      Provider<DataTableRemoteDataSource> dataTableRemoteDataSourceProvider,
      Provider<DataTableLocalDataSource> dataTableLocalDataSourceProvider) {
    return new DataTableRepository_Factory(dataTableRemoteDataSourceProvider, dataTableLocalDataSourceProvider);
  }

  public static DataTableRepository newInstance(DataTableRemoteDataSource dataTableRemoteDataSource,
      DataTableLocalDataSource dataTableLocalDataSource) {
    return new DataTableRepository(dataTableRemoteDataSource, dataTableLocalDataSource);
  }
}
