/*
 * Supplies CheatRepository instances to the injector from a CheatRemoteDataSource provider; get()
 * reads the provider and passes the remote data source to newInstance, which calls the
 * CheatRepository constructor.
 */
package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.remote.CheatRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope or qualifier is recorded, so each get() call produces a separate CheatRepository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheatRepository_Factory implements Factory<CheatRepository> {
  private final Provider<CheatRemoteDataSource> cheatRemoteDataSourceProvider;

  public CheatRepository_Factory(Provider<CheatRemoteDataSource> cheatRemoteDataSourceProvider) {
    this.cheatRemoteDataSourceProvider = cheatRemoteDataSourceProvider;
  }

  @Override
  public CheatRepository get() {
    return newInstance(cheatRemoteDataSourceProvider.get());
  }

  /**
   * Wraps the provider only; the remote data source is requested later, in get().
   */
  public static CheatRepository_Factory create(
      Provider<CheatRemoteDataSource> cheatRemoteDataSourceProvider) {
    return new CheatRepository_Factory(cheatRemoteDataSourceProvider);
  }

  public static CheatRepository newInstance(CheatRemoteDataSource cheatRemoteDataSource) {
    return new CheatRepository(cheatRemoteDataSource);
  }
}
