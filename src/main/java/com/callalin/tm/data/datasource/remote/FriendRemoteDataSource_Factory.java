/*
 * Assembles FriendRemoteDataSource from five collaborators: the friend API, the common request
 * manager, two local data sources and a WidgetPref. The factory stores only providers and resolves
 * them all inside get(), feeding the results to newInstance. Each call returns a new data source
 * whose collaborators are whatever the providers yield at that moment, and nothing is cached
 * between calls.
 */
package com.callalin.tm.data.datasource.remote;

import com.callalin.tm.data.datasource.local.TMItemLocalDataSource;
import com.callalin.tm.data.datasource.local.UserLocalDatasource;
import com.callalin.tm.data.internet.api.FriendApi;
import com.callalin.tm.data.manager.CommonRequestDataManager;
import com.callalin.tm.data.pref.WidgetPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FriendRemoteDataSource_Factory implements Factory<FriendRemoteDataSource> {
  private final Provider<FriendApi> friendApiProvider;

  private final Provider<CommonRequestDataManager> commonRequestDataManagerProvider;

  private final Provider<UserLocalDatasource> userLocalDatasourceProvider;

  private final Provider<TMItemLocalDataSource> tmItemLocalDataSourceProvider;

  /**
   * WidgetPref is forwarded untouched as the fifth constructor argument.
   */
  private final Provider<WidgetPref> widgetPrefProvider;

  public FriendRemoteDataSource_Factory(Provider<FriendApi> friendApiProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider,
      Provider<UserLocalDatasource> userLocalDatasourceProvider,
      Provider<TMItemLocalDataSource> tmItemLocalDataSourceProvider,
      Provider<WidgetPref> widgetPrefProvider) {
    this.friendApiProvider = friendApiProvider;
    this.commonRequestDataManagerProvider = commonRequestDataManagerProvider;
    this.userLocalDatasourceProvider = userLocalDatasourceProvider;
    this.tmItemLocalDataSourceProvider = tmItemLocalDataSourceProvider;
    this.widgetPrefProvider = widgetPrefProvider;
  }

  @Override
  public FriendRemoteDataSource get() {
    // Arguments are evaluated left to right, so if, say, userLocalDatasourceProvider throws, the
    // item and widget providers are never queried and no data source is built.
    return newInstance(friendApiProvider.get(), commonRequestDataManagerProvider.get(), userLocalDatasourceProvider.get(), tmItemLocalDataSourceProvider.get(), widgetPrefProvider.get());
  }

  /**
   * Static counterpart of the constructor; a null provider among the five only shows up later, as
   * a NullPointerException inside get().
   */
  public static FriendRemoteDataSource_Factory create(Provider<FriendApi> friendApiProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider,
      Provider<UserLocalDatasource> userLocalDatasourceProvider,
      Provider<TMItemLocalDataSource> tmItemLocalDataSourceProvider,
      Provider<WidgetPref> widgetPrefProvider) {
    return new FriendRemoteDataSource_Factory(friendApiProvider, commonRequestDataManagerProvider, userLocalDatasourceProvider, tmItemLocalDataSourceProvider, widgetPrefProvider);
  }

  /**
   * Five parameters in fixed order; get() and the constructor both rely on it.
   */
  public static FriendRemoteDataSource newInstance(FriendApi friendApi,
      CommonRequestDataManager commonRequestDataManager, UserLocalDatasource userLocalDatasource,
      TMItemLocalDataSource tmItemLocalDataSource, WidgetPref widgetPref) {
    return new FriendRemoteDataSource(friendApi, commonRequestDataManager, userLocalDatasource, tmItemLocalDataSource, widgetPref);
  }
}
