/*
 * Builds CodiRemoteDataSource, which depends on a LoginApi and the common request manager. Both
 * are taken from their providers in each get() call, LoginApi first, and passed to newInstance.
 * Every call therefore yields a new data source that holds whatever instances the providers hand
 * out.
 */
package com.callalin.tm.data.datasource.remote;

import com.callalin.tm.data.internet.api.LoginApi;
import com.callalin.tm.data.manager.CommonRequestDataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CodiRemoteDataSource_Factory implements Factory<CodiRemoteDataSource> {
  /**
   * Supplies the LoginApi that becomes the data source's first constructor argument.
   */
  private final Provider<LoginApi> loginApiProvider;

  private final Provider<CommonRequestDataManager> commonRequestDataManagerProvider;

  public CodiRemoteDataSource_Factory(Provider<LoginApi> loginApiProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider) {
    this.loginApiProvider = loginApiProvider;
    this.commonRequestDataManagerProvider = commonRequestDataManagerProvider;
  }

  @Override
  public CodiRemoteDataSource get() {
    return newInstance(loginApiProvider.get(), commonRequestDataManagerProvider.get());
  }

  public static CodiRemoteDataSource_Factory create(Provider<LoginApi> loginApiProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider) {
    return new CodiRemoteDataSource_Factory(loginApiProvider, commonRequestDataManagerProvider);
  }

  /**
   * Skips the providers entirely and constructs one object from ready values.
   */
  public static CodiRemoteDataSource newInstance(LoginApi loginApi,
      CommonRequestDataManager commonRequestDataManager) {
    return new CodiRemoteDataSource(loginApi, commonRequestDataManager);
  }
}
