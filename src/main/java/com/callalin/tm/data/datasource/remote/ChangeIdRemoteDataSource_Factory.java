/*
 * Provides ChangeIdRemoteDataSource objects built from a UserConfApi and a
 * CommonRequestDataManager. The factory holds only providers, not values: each get() asks both for
 * a current instance and constructs a fresh data source. The empty scope metadata records no scope
 * on the type, so reuse across callers is not arranged here.
 */
package com.callalin.tm.data.datasource.remote;

import com.callalin.tm.data.internet.api.UserConfApi;
import com.callalin.tm.data.manager.CommonRequestDataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChangeIdRemoteDataSource_Factory implements Factory<ChangeIdRemoteDataSource> {
  private final Provider<UserConfApi> userConfApiProvider;

  private final Provider<CommonRequestDataManager> commonRequestDataManagerProvider;

  /**
   * Providers are stored as given; none is invoked until get(), so building the factory itself
   * never touches the API or the manager.
   */
  public ChangeIdRemoteDataSource_Factory(Provider<UserConfApi> userConfApiProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider) {
    this.userConfApiProvider = userConfApiProvider;
    this.commonRequestDataManagerProvider = commonRequestDataManagerProvider;
  }

  @Override
  public ChangeIdRemoteDataSource get() {
    return newInstance(userConfApiProvider.get(), commonRequestDataManagerProvider.get());
  }

  public static ChangeIdRemoteDataSource_Factory create(
      Provider<UserConfApi> userConfApiProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider) {
    return new ChangeIdRemoteDataSource_Factory(userConfApiProvider, commonRequestDataManagerProvider);
  }

  public static ChangeIdRemoteDataSource newInstance(UserConfApi userConfApi,
      CommonRequestDataManager commonRequestDataManager) {
    return new ChangeIdRemoteDataSource(userConfApi, commonRequestDataManager);
  }
}
