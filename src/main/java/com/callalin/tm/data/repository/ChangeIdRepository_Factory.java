/*
 * Supplies ChangeIdRepository instances to the injector from a ChangeIdRemoteDataSource provider;
 * get() resolves that provider and passes the data source to newInstance, which runs the
 * constructor.
 */
package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.remote.ChangeIdRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so each get() builds a new repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeIdRepository_Factory implements Factory<ChangeIdRepository> {
  /**
   * Holds the ChangeIdRemoteDataSource provider, the only dependency the repository receives; the
   * same name is used for the constructor and create() parameters.
   */
  private final Provider<ChangeIdRemoteDataSource> userIdRemoteDataSourceProvider;

  public ChangeIdRepository_Factory(
      Provider<ChangeIdRemoteDataSource> userIdRemoteDataSourceProvider) {
    this.userIdRemoteDataSourceProvider = userIdRemoteDataSourceProvider;
  }

  @Override
  public ChangeIdRepository get() {
    return newInstance(userIdRemoteDataSourceProvider.get());
  }

  public static ChangeIdRepository_Factory create(
      Provider<ChangeIdRemoteDataSource> userIdRemoteDataSourceProvider) {
    return new ChangeIdRepository_Factory(userIdRemoteDataSourceProvider);
  }

  public static ChangeIdRepository newInstance(ChangeIdRemoteDataSource userIdRemoteDataSource) {
    return new ChangeIdRepository(userIdRemoteDataSource);
  }
}
