/*
 * Builds HomeRepository objects for Dagger by pairing a remote and a local home data source.
 * create wraps the two providers, get resolves the remote provider first and then the local one,
 * and newInstance passes both to the constructor. The factory keeps nothing besides the two final
 * providers.
 */
package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.local.HomeLocalDataSource;
import com.callalin.tm.data.datasource.remote.HomeRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata means this binding is unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<HomeRemoteDataSource> homeRemoteDataSourceProvider;

  private final Provider<HomeLocalDataSource> homeLocalDataSourceProvider;

  public HomeRepository_Factory(Provider<HomeRemoteDataSource> homeRemoteDataSourceProvider,
      Provider<HomeLocalDataSource> homeLocalDataSourceProvider) {
    this.homeRemoteDataSourceProvider = homeRemoteDataSourceProvider;
    this.homeLocalDataSourceProvider = homeLocalDataSourceProvider;
  }

  @Override
  public HomeRepository get() {
    // No caching takes place, so each call yields a separate repository holding whatever instances
    // the providers return at that moment.
    return newInstance(homeRemoteDataSourceProvider.get(), homeLocalDataSourceProvider.get());
  }

  public static HomeRepository_Factory create(
      Provider<HomeRemoteDataSource> homeRemoteDataSourceProvider,
      Provider<HomeLocalDataSource> homeLocalDataSourceProvider) {
    return new HomeRepository_Factory(homeRemoteDataSourceProvider, homeLocalDataSourceProvider);
  }

  public static HomeRepository newInstance(HomeRemoteDataSource homeRemoteDataSource,
      HomeLocalDataSource homeLocalDataSource) {
    return new HomeRepository(homeRemoteDataSource, homeLocalDataSource);
  }
}
