package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.remote.SearchIdRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

/**
 * Marked Singleton, but get() still constructs a new SearchIdRepository on every call; reuse
 * depends on the caller keeping the result.
 */
@ScopeMetadata("javax.inject.Singleton")
@e_2
@r_2
public final class SearchIdRepository_Factory implements Factory<SearchIdRepository> {
  private final c_2<SearchIdRemoteDataSource> searchIdRemoteDataSourceProvider;

  public SearchIdRepository_Factory(
      c_2<SearchIdRemoteDataSource> searchIdRemoteDataSourceProvider) {
    this.searchIdRemoteDataSourceProvider = searchIdRemoteDataSourceProvider;
  }

  @Override
  public SearchIdRepository get() {
    return newInstance(searchIdRemoteDataSourceProvider.get());
  }

  public static SearchIdRepository_Factory create(
      c_2<SearchIdRemoteDataSource> searchIdRemoteDataSourceProvider) {
    return new SearchIdRepository_Factory(searchIdRemoteDataSourceProvider);
  }

  /**
   * Builds directly from a given data source without touching the stored one.
   */
  public static SearchIdRepository newInstance(
      SearchIdRemoteDataSource searchIdRemoteDataSource) {
    return new SearchIdRepository(searchIdRemoteDataSource);
  }
}
