/*
 * Supplies CodiRepository objects for Dagger injection by turning a provider of the remote data
 * source into a ready repository. create wraps that provider in a factory, and each get call asks
 * the provider for a data source and hands it to newInstance, which runs the repository
 * constructor. The factory holds no other state and caches nothing, so every get returns a new
 * repository.
 */
package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.remote.CodiRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CodiRepository_Factory implements Factory<CodiRepository> {
  private final Provider<CodiRemoteDataSource> codiRemoteDataSourceProvider;

  public CodiRepository_Factory(Provider<CodiRemoteDataSource> codiRemoteDataSourceProvider) {
    this.codiRemoteDataSourceProvider = codiRemoteDataSourceProvider;
  }

  @Override
  public CodiRepository get() {
    // The provider is asked again on each call, so whether two repositories share one data source
    // depends entirely on how that provider is bound.
    return newInstance(codiRemoteDataSourceProvider.get());
  }

  public static CodiRepository_Factory create(
      Provider<CodiRemoteDataSource> codiRemoteDataSourceProvider) {
    return new CodiRepository_Factory(codiRemoteDataSourceProvider);
  }

  public static CodiRepository newInstance(CodiRemoteDataSource codiRemoteDataSource) {
    return new CodiRepository(codiRemoteDataSource);
  }
}
