/*
 * Creates SearchIdRepository objects for Dagger by resolving a SearchIdRemoteDataSource from a
 * Provider and passing it to the constructor through newInstance. create and the constructor only
 * store the provider.
 */
package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.remote.SearchIdRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

/**
 * Singleton is recorded here as metadata only. get still builds a new SearchIdRepository on each
 * call, so a caller that needs one shared instance must cache the result.
 */
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
@QualifierMetadata
public final class SearchIdRepository_Factory implements Factory<SearchIdRepository> {
  private final Provider<SearchIdRemoteDataSource> searchIdRemoteDataSourceProvider;

  public SearchIdRepository_Factory(
      Provider<SearchIdRemoteDataSource> searchIdRemoteDataSourceProvider) {
    this.searchIdRemoteDataSourceProvider = searchIdRemoteDataSourceProvider;
  }

  @Override
  public SearchIdRepository get() {
    return newInstance(searchIdRemoteDataSourceProvider.get());
  }

  public static SearchIdRepository_Factory create(
      Provider<SearchIdRemoteDataSource> searchIdRemoteDataSourceProvider) {
    return new SearchIdRepository_Factory(searchIdRemoteDataSourceProvider);
  }

  public static SearchIdRepository newInstance(
      SearchIdRemoteDataSource searchIdRemoteDataSource) {
    return new SearchIdRepository(searchIdRemoteDataSource);
  }
}
