package com.callalin.tm.data.datasource.remote;

import com.callalin.tm.data.internet.api.ToDoApi;
import com.callalin.tm.data.manager.CommonRequestDataManager;
import com.callalin.tm.data.manager.LocaleManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToDoRemoteDataSource_Factory implements Factory<ToDoRemoteDataSource> {
  private final Provider<ToDoApi> toDoApiProvider;

  private final Provider<CommonRequestDataManager> commonRequestDataManagerProvider;

  /**
   * The third constructor argument; get reads it after the API and the request-data manager.
   */
  private final Provider<LocaleManager> localeManagerProvider;

  public ToDoRemoteDataSource_Factory(Provider<ToDoApi> toDoApiProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider,
      Provider<LocaleManager> localeManagerProvider) {
    this.toDoApiProvider = toDoApiProvider;
    this.commonRequestDataManagerProvider = commonRequestDataManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public ToDoRemoteDataSource get() {
    // Arguments are evaluated left to right, so a failure in an earlier provider leaves the later
    // ones unread and builds no object.
    return newInstance(toDoApiProvider.get(), commonRequestDataManagerProvider.get(), localeManagerProvider.get());
  }

  public static ToDoRemoteDataSource_Factory create(Provider<ToDoApi> toDoApiProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider,
      Provider<LocaleManager> localeManagerProvider) {
    return new ToDoRemoteDataSource_Factory(toDoApiProvider, commonRequestDataManagerProvider, localeManagerProvider);
  }

  public static ToDoRemoteDataSource newInstance(ToDoApi toDoApi,
      CommonRequestDataManager commonRequestDataManager, LocaleManager localeManager) {
    // A direct constructor call with no null checks.
    return new ToDoRemoteDataSource(toDoApi, commonRequestDataManager, localeManager);
  }
}
