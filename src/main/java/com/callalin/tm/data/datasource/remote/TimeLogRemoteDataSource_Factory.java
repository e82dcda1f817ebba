/*
 * Creates TimeLogRemoteDataSource objects for Dagger from a time-log API and the shared
 * request-data manager. Constructing the factory only stores the providers. Each get asks every
 * provider for a value at call time and passes both values to newInstance.
 */
package com.callalin.tm.data.datasource.remote;

import com.callalin.tm.data.internet.api.TimeLogApi;
import com.callalin.tm.data.manager.CommonRequestDataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimeLogRemoteDataSource_Factory implements Factory<TimeLogRemoteDataSource> {
  /**
   * Resolved on each get call, so the API instance depends on how its provider is bound.
   */
  private final Provider<TimeLogApi> timeLogApiProvider;

  private final Provider<CommonRequestDataManager> commonRequestDataManagerProvider;

  public TimeLogRemoteDataSource_Factory(Provider<TimeLogApi> timeLogApiProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider) {
    this.timeLogApiProvider = timeLogApiProvider;
    this.commonRequestDataManagerProvider = commonRequestDataManagerProvider;
  }

  @Override
  public TimeLogRemoteDataSource get() {
    // Returns a new object on every call; any reuse comes from the providers or the caller.
    return newInstance(timeLogApiProvider.get(), commonRequestDataManagerProvider.get());
  }

  public static TimeLogRemoteDataSource_Factory create(Provider<TimeLogApi> timeLogApiProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider) {
    // Does the same wrapping as the public constructor, offered as a static entry point.
    return new TimeLogRemoteDataSource_Factory(timeLogApiProvider, commonRequestDataManagerProvider);
  }

  public static TimeLogRemoteDataSource newInstance(TimeLogApi timeLogApi,
      CommonRequestDataManager commonRequestDataManager) {
    return new TimeLogRemoteDataSource(timeLogApi, commonRequestDataManager);
  }
}
