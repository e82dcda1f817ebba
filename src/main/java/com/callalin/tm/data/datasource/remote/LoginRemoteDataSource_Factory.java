/*
 * Creates LoginRemoteDataSource objects for Dagger from a login API, the shared request-data
 * manager and a local toy data source. The factory keeps only the three providers. Each get call
 * draws one value from each provider and hands them to newInstance, so every call yields a fresh
 * data source that wraps whatever the providers return.
 */
package com.callalin.tm.data.datasource.remote;

import com.callalin.tm.data.datasource.local.ToyLocalDataSource;
import com.callalin.tm.data.internet.api.LoginApi;
import com.callalin.tm.data.manager.CommonRequestDataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginRemoteDataSource_Factory implements Factory<LoginRemoteDataSource> {
  private final Provider<LoginApi> loginApiProvider;

  private final Provider<CommonRequestDataManager> commonRequestDataManagerProvider;

  /**
   * A local data source that is injected into this remote one. Its provider is read last in get.
   */
  private final Provider<ToyLocalDataSource> toyLocalDataSourceProvider;

  public LoginRemoteDataSource_Factory(Provider<LoginApi> loginApiProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider,
      Provider<ToyLocalDataSource> toyLocalDataSourceProvider) {
    this.loginApiProvider = loginApiProvider;
    this.commonRequestDataManagerProvider = commonRequestDataManagerProvider;
    this.toyLocalDataSourceProvider = toyLocalDataSourceProvider;
  }

  @Override
  public LoginRemoteDataSource get() {
    return newInstance(loginApiProvider.get(), commonRequestDataManagerProvider.get(), toyLocalDataSourceProvider.get());
  }

  public static LoginRemoteDataSource_Factory create(Provider<LoginApi> loginApiProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider,
      Provider<ToyLocalDataSource> toyLocalDataSourceProvider) {
    return new LoginRemoteDataSource_Factory(loginApiProvider, commonRequestDataManagerProvider, toyLocalDataSourceProvider);
  }

  /**
   * Calls the constructor directly and bypasses the providers. Argument order must match the
   * constructor: login API, then request-data manager, then local source.
   */
  public static LoginRemoteDataSource newInstance(LoginApi loginApi,
      CommonRequestDataManager commonRequestDataManager, ToyLocalDataSource toyLocalDataSource) {
    return new LoginRemoteDataSource(loginApi, commonRequestDataManager, toyLocalDataSource);
  }
}
