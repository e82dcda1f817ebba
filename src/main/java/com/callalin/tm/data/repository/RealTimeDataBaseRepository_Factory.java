/*
 * Produces RealTimeDataBaseRepository objects for Dagger from a
 * RealTimeDatabaseWebViewCacheRemoteDataSource held behind a Provider. The factory keeps only that
 * provider. get resolves it on every call and passes the result through newInstance, which calls
 * the repository constructor directly.
 */
package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.remote.RealTimeDatabaseWebViewCacheRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class RealTimeDataBaseRepository_Factory implements Factory<RealTimeDataBaseRepository> {
  /**
   * The data source is held as a Provider rather than as a resolved instance, so it is looked up
   * only when get runs, not when the factory is created.
   */
  private final Provider<RealTimeDatabaseWebViewCacheRemoteDataSource> webViewCacheRemoteDataSourceProvider;

  public RealTimeDataBaseRepository_Factory(
      Provider<RealTimeDatabaseWebViewCacheRemoteDataSource> webViewCacheRemoteDataSourceProvider) {
    this.webViewCacheRemoteDataSourceProvider = webViewCacheRemoteDataSourceProvider;
  }

  @Override
  public RealTimeDataBaseRepository get() {
    return newInstance(webViewCacheRemoteDataSourceProvider.get());
  }

  public static RealTimeDataBaseRepository_Factory create(
      Provider<RealTimeDatabaseWebViewCacheRemoteDataSource> webViewCacheRemoteDataSourceProvider) {
    return new RealTimeDataBaseRepository_Factory(webViewCacheRemoteDataSourceProvider);
  }

  public static RealTimeDataBaseRepository newInstance(
      RealTimeDatabaseWebViewCacheRemoteDataSource webViewCacheRemoteDataSource) {
    return new RealTimeDataBaseRepository(webViewCacheRemoteDataSource);
  }
}
