package com.callalin.tm.data.datasource.remote;

import com.callalin.tm.data.datasource.local.TMItemLocalDataSource;
import com.callalin.tm.data.internet.api.FriendBlockApi;
import com.callalin.tm.data.manager.CommonRequestDataManager;

import dagger.internal.e_2;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.s_2;

import i0.c_2;

/**
 * FriendBlockRemoteDataSource takes FriendBlockApi, CommonRequestDataManager and the local
 * TMItemLocalDataSource. All three stay unresolved until get().
 */
@e_2
@QualifierMetadata
@s_2
public final class FriendBlockRemoteDataSource_Factory implements Factory<FriendBlockRemoteDataSource> {
  private final c_2<FriendBlockApi> friendBlockApiProvider;

  private final c_2<CommonRequestDataManager> commonRequestDataManagerProvider;

  private final c_2<TMItemLocalDataSource> tmItemLocalDataSourceProvider;

  public FriendBlockRemoteDataSource_Factory(c_2<FriendBlockApi> friendBlockApiProvider,
      c_2<CommonRequestDataManager> commonRequestDataManagerProvider,
      c_2<TMItemLocalDataSource> tmItemLocalDataSourceProvider) {
    this.friendBlockApiProvider = friendBlockApiProvider;
    this.commonRequestDataManagerProvider = commonRequestDataManagerProvider;
    this.tmItemLocalDataSourceProvider = tmItemLocalDataSourceProvider;
  }

  @Override
  public FriendBlockRemoteDataSource get() {
    // The three sources resolve in argument order. A failure in an earlier one stops the later
    // ones from being fetched.
    return newInstance(friendBlockApiProvider.get(), commonRequestDataManagerProvider.get(), tmItemLocalDataSourceProvider.get());
  }

  public static FriendBlockRemoteDataSource_Factory create(
      c_2<FriendBlockApi> friendBlockApiProvider,
      c_2<CommonRequestDataManager> commonRequestDataManagerProvider,
      c_2<TMItemLocalDataSource> tmItemLocalDataSourceProvider) {
    return new FriendBlockRemoteDataSource_Factory(friendBlockApiProvider, commonRequestDataManagerProvider, tmItemLocalDataSourceProvider);
  }

  /**
   * The argument order must match the FriendBlockRemoteDataSource constructor, and no argument is
   * checked for null.
   */
  public static FriendBlockRemoteDataSource newInstance(FriendBlockApi friendBlockApi,
      CommonRequestDataManager commonRequestDataManager, TMItemLocalDataSource tmItemLocalDataSource) {
    return new FriendBlockRemoteDataSource(friendBlockApi, commonRequestDataManager, tmItemLocalDataSource);
  }
}
