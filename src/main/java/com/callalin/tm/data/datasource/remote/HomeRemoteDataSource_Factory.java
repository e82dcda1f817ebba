/*
 * Builds HomeRemoteDataSource from a HomeApi and the common request manager. get() resolves both
 * providers, HomeApi first, and passes them to newInstance, producing a new object on every call.
 * The factory holds no state beyond the two providers, which are fixed at construction.
 */
package com.callalin.tm.data.datasource.remote;

import com.callalin.tm.data.internet.api.HomeApi;
import com.callalin.tm.data.manager.CommonRequestDataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomeRemoteDataSource_Factory implements Factory<HomeRemoteDataSource> {
  private final Provider<HomeApi> homeApiProvider;

  /**
   * Each get() asks this provider again, so a provider that returns new managers would give each
   * data source its own.
   */
  private final Provider<CommonRequestDataManager> commonRequestDataManagerProvider;

  public HomeRemoteDataSource_Factory(Provider<HomeApi> homeApiProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider) {
    this.homeApiProvider = homeApiProvider;
    this.commonRequestDataManagerProvider = commonRequestDataManagerProvider;
  }

  @Override
  public HomeRemoteDataSource get() {
    return newInstance(homeApiProvider.get(), commonRequestDataManagerProvider.get());
  }

  public static HomeRemoteDataSource_Factory create(Provider<HomeApi> homeApiProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider) {
    return new HomeRemoteDataSource_Factory(homeApiProvider, commonRequestDataManagerProvider);
  }

  /**
   * Constructs directly from already-resolved values.
   */
  public static HomeRemoteDataSource newInstance(HomeApi homeApi,
      CommonRequestDataManager commonRequestDataManager) {
    return new HomeRemoteDataSource(homeApi, commonRequestDataManager);
  }
}
