package com.callalin.tm.data.datasource.remote;

import com.callalin.tm.data.internet.api.LoginApi;
import com.callalin.tm.data.manager.CommonRequestDataManager;

import dagger.internal.e_2;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.s_2;

import i0.c_2;

/**
 * CodiRemoteDataSource is built from LoginApi and CommonRequestDataManager. It uses no
 * Codi-specific API.
 */
@e_2
@QualifierMetadata
@s_2
public final class CodiRemoteDataSource_Factory implements Factory<CodiRemoteDataSource> {
  private final c_2<LoginApi> loginApiProvider;

  private final c_2<CommonRequestDataManager> commonRequestDataManagerProvider;

  public CodiRemoteDataSource_Factory(c_2<LoginApi> loginApiProvider,
      c_2<CommonRequestDataManager> commonRequestDataManagerProvider) {
    this.loginApiProvider = loginApiProvider;
    this.commonRequestDataManagerProvider = commonRequestDataManagerProvider;
  }

  @Override
  public CodiRemoteDataSource get() {
    // Each call resolves both sources, LoginApi first, and creates a fresh data source.
    return newInstance(loginApiProvider.get(), commonRequestDataManagerProvider.get());
  }

  public static CodiRemoteDataSource_Factory create(c_2<LoginApi> loginApiProvider,
      c_2<CommonRequestDataManager> commonRequestDataManagerProvider) {
    return new CodiRemoteDataSource_Factory(loginApiProvider, commonRequestDataManagerProvider);
  }

  /**
   * The parameter order must stay aligned with the CodiRemoteDataSource constructor.
   */
  public static CodiRemoteDataSource newInstance(LoginApi loginApi,
      CommonRequestDataManager commonRequestDataManager) {
    return new CodiRemoteDataSource(loginApi, commonRequestDataManager);
  }
}
