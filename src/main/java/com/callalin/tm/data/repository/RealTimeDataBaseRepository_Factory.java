package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.remote.RealTimeDatabaseWebViewCacheRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

/**
 * Unscoped: each get() yields a separate RealTimeDataBaseRepository.
 */
@ScopeMetadata
@e_2
@r_2
public final class RealTimeDataBaseRepository_Factory implements Factory<RealTimeDataBaseRepository> {
  private final c_2<RealTimeDatabaseWebViewCacheRemoteDataSource> webViewCacheRemoteDataSourceProvider;

  public RealTimeDataBaseRepository_Factory(
      c_2<RealTimeDatabaseWebViewCacheRemoteDataSource> webViewCacheRemoteDataSourceProvider) {
    this.webViewCacheRemoteDataSourceProvider = webViewCacheRemoteDataSourceProvider;
  }

  @Override
  public RealTimeDataBaseRepository get() {
    // The cache data source is fetched per call, so whatever its holder returns reaches only
    // repositories built afterwards.
    return newInstance(webViewCacheRemoteDataSourceProvider.get());
  }

  public static RealTimeDataBaseRepository_Factory create(
      c_2<RealTimeDatabaseWebViewCacheRemoteDataSource> webViewCacheRemoteDataSourceProvider) {
    return new RealTimeDataBaseRepository_Factory(webViewCacheRemoteDataSourceProvider);
  }

  /**
   * Static path for callers that already hold the data source; the stored field is not used.
   */
  public static RealTimeDataBaseRepository newInstance(
      RealTimeDatabaseWebViewCacheRemoteDataSource webViewCacheRemoteDataSource) {
    return new RealTimeDataBaseRepository(webViewCacheRemoteDataSource);
  }
}
