/*
 * Produces SearchIdRemoteDataSource objects for Dagger from a user-search API, the shared
 * request-data manager and a local item data source. The factory stores three providers and
 * resolves each one inside get, in the same order as the constructor parameters, then delegates to
 * newInstance. Because resolution happens on every call, a provider that yields new objects gives
 * each data source its own dependencies.
 */
package com.callalin.tm.data.datasource.remote;

import com.callalin.tm.data.datasource.local.TMItemLocalDataSource;
import com.callalin.tm.data.internet.api.UserSearchApi;
import com.callalin.tm.data.manager.CommonRequestDataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchIdRemoteDataSource_Factory implements Factory<SearchIdRemoteDataSource> {
  private final Provider<UserSearchApi> userSearchApiProvider;

  private final Provider<CommonRequestDataManager> commonRequestDataManagerProvider;

  /**
   * A local data source passed into this remote one as the third constructor argument.
   */
  private final Provider<TMItemLocalDataSource> tmItemLocalDataSourceProvider;

  public SearchIdRemoteDataSource_Factory(Provider<UserSearchApi> userSearchApiProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider,
      Provider<TMItemLocalDataSource> tmItemLocalDataSourceProvider) {
    this.userSearchApiProvider = userSearchApiProvider;
    this.commonRequestDataManagerProvider = commonRequestDataManagerProvider;
    this.tmItemLocalDataSourceProvider = tmItemLocalDataSourceProvider;
  }

  @Override
  public SearchIdRemoteDataSource get() {
    // If any provider throws, the later providers are not called and no data source is built.
    return newInstance(userSearchApiProvider.get(), commonRequestDataManagerProvider.get(), tmItemLocalDataSourceProvider.get());
  }

  public static SearchIdRemoteDataSource_Factory create(
      Provider<UserSearchApi> userSearchApiProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider,
      Provider<TMItemLocalDataSource> tmItemLocalDataSourceProvider) {
    return new SearchIdRemoteDataSource_Factory(userSearchApiProvider, commonRequestDataManagerProvider, tmItemLocalDataSourceProvider);
  }

  public static SearchIdRemoteDataSource newInstance(UserSearchApi userSearchApi,
      CommonRequestDataManager commonRequestDataManager,
      TMItemLocalDataSource tmItemLocalDataSource) {
    // Builds the object straight from already resolved dependencies and does no checks of its own.
    return new SearchIdRemoteDataSource(userSearchApi, commonRequestDataManager, tmItemLocalDataSource);
  }
}
