package com.callalin.tm.data.datasource.remote;

import com.callalin.tm.data.datasource.local.TMItemLocalDataSource;
import com.callalin.tm.data.datasource.local.UserLocalDatasource;
import com.callalin.tm.data.internet.api.FriendApi;
import com.callalin.tm.data.manager.CommonRequestDataManager;
import com.callalin.tm.data.pref.WidgetPref;

import dagger.internal.e_2;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.s_2;

import i0.c_2;

/**
 * The widest dependency set among these data sources. It covers FriendApi,
 * CommonRequestDataManager, UserLocalDatasource, TMItemLocalDataSource and WidgetPref, so this
 * data source reaches both local stores and the widget preferences.
 */
@e_2
@QualifierMetadata
@s_2
public final class FriendRemoteDataSource_Factory implements Factory<FriendRemoteDataSource> {
  private final c_2<FriendApi> friendApiProvider;

  private final c_2<CommonRequestDataManager> commonRequestDataManagerProvider;

  private final c_2<UserLocalDatasource> userLocalDatasourceProvider;

  private final c_2<TMItemLocalDataSource> tmItemLocalDataSourceProvider;

  private final c_2<WidgetPref> widgetPrefProvider;

  public FriendRemoteDataSource_Factory(c_2<FriendApi> friendApiProvider,
      c_2<CommonRequestDataManager> commonRequestDataManagerProvider,
      c_2<UserLocalDatasource> userLocalDatasourceProvider,
      c_2<TMItemLocalDataSource> tmItemLocalDataSourceProvider,
      c_2<WidgetPref> widgetPrefProvider) {
    this.friendApiProvider = friendApiProvider;
    this.commonRequestDataManagerProvider = commonRequestDataManagerProvider;
    this.userLocalDatasourceProvider = userLocalDatasourceProvider;
    this.tmItemLocalDataSourceProvider = tmItemLocalDataSourceProvider;
    this.widgetPrefProvider = widgetPrefProvider;
  }

  @Override
  public FriendRemoteDataSource get() {
    // The five values resolve left to right, and each call builds a separate
    // FriendRemoteDataSource. If one lookup throws, the ones after it are never fetched.
    return newInstance(friendApiProvider.get(), commonRequestDataManagerProvider.get(), userLocalDatasourceProvider.get(), tmItemLocalDataSourceProvider.get(), widgetPrefProvider.get());
  }

  public static FriendRemoteDataSource_Factory create(c_2<FriendApi> friendApiProvider,
      c_2<CommonRequestDataManager> commonRequestDataManagerProvider,
      c_2<UserLocalDatasource> userLocalDatasourceProvider,
      c_2<TMItemLocalDataSource> tmItemLocalDataSourceProvider,
      c_2<WidgetPref> widgetPrefProvider) {
    return new FriendRemoteDataSource_Factory(friendApiProvider, commonRequestDataManagerProvider, userLocalDatasourceProvider, tmItemLocalDataSourceProvider, widgetPrefProvider);
  }

  /**
   * The argument order mirrors the constructor. Adding or reordering a dependency means changing
   * the fields, the constructor, create, get and this method together.
   */
  public static FriendRemoteDataSource newInstance(FriendApi friendApi,
      CommonRequestDataManager commonRequestDataManager, UserLocalDatasource userLocalDatasource,
      TMItemLocalDataSource tmItemLocalDataSource, WidgetPref widgetPref) {
    return new FriendRemoteDataSource(friendApi, commonRequestDataManager, userLocalDatasource, tmItemLocalDataSource, widgetPref);
  }
}
