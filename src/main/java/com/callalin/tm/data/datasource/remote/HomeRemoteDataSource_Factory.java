package com.callalin.tm.data.datasource.remote;

import com.callalin.tm.data.internet.api.HomeApi;
import com.callalin.tm.data.manager.CommonRequestDataManager;

import dagger.internal.e_2;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.s_2;

import i0.c_2;

/**
 * Supplies HomeRemoteDataSource with HomeApi and CommonRequestDataManager. Storing the sources
 * only postpones their lookup until get().
 */
@e_2
@QualifierMetadata
@s_2
public final class HomeRemoteDataSource_Factory implements Factory<HomeRemoteDataSource> {
  private final c_2<HomeApi> homeApiProvider;

  private final c_2<CommonRequestDataManager> commonRequestDataManagerProvider;

  public HomeRemoteDataSource_Factory(c_2<HomeApi> homeApiProvider,
      c_2<CommonRequestDataManager> commonRequestDataManagerProvider) {
    this.homeApiProvider = homeApiProvider;
    this.commonRequestDataManagerProvider = commonRequestDataManagerProvider;
  }

  @Override
  public HomeRemoteDataSource get() {
    // HomeApi is fetched first, and a new HomeRemoteDataSource is returned each time.
    return newInstance(homeApiProvider.get(), commonRequestDataManagerProvider.get());
  }

  public static HomeRemoteDataSource_Factory create(c_2<HomeApi> homeApiProvider,
      c_2<CommonRequestDataManager> commonRequestDataManagerProvider) {
    return new HomeRemoteDataSource_Factory(homeApiProvider, commonRequestDataManagerProvider);
  }

  /**
   * Builds the data source straight from resolved values, without the stored sources.
   */
  public static HomeRemoteDataSource newInstance(HomeApi homeApi,
      CommonRequestDataManager commonRequestDataManager) {
    return new HomeRemoteDataSource(homeApi, commonRequestDataManager);
  }
}
