/*
 * Assembles FriendBlockRemoteDataSource from the friend-block API, the common request manager and
 * a TMItemLocalDataSource. The factory keeps only providers, and each get() resolves them in
 * declaration order (API, manager, local source) through left-to-right argument evaluation before
 * handing the results to newInstance. Since nothing is cached, every call constructs a new data
 * source, and whether the three dependencies are shared is decided by the providers, not by this
 * class.
 */
package com.callalin.tm.data.datasource.remote;

import com.callalin.tm.data.datasource.local.TMItemLocalDataSource;
import com.callalin.tm.data.internet.api.FriendBlockApi;
import com.callalin.tm.data.manager.CommonRequestDataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FriendBlockRemoteDataSource_Factory implements Factory<FriendBlockRemoteDataSource> {
  private final Provider<FriendBlockApi> friendBlockApiProvider;

  private final Provider<CommonRequestDataManager> commonRequestDataManagerProvider;

  /**
   * Local item storage passed in alongside the network API; the factory only forwards it.
   */
  private final Provider<TMItemLocalDataSource> tmItemLocalDataSourceProvider;

  public FriendBlockRemoteDataSource_Factory(Provider<FriendBlockApi> friendBlockApiProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider,
      Provider<TMItemLocalDataSource> tmItemLocalDataSourceProvider) {
    this.friendBlockApiProvider = friendBlockApiProvider;
    this.commonRequestDataManagerProvider = commonRequestDataManagerProvider;
    this.tmItemLocalDataSourceProvider = tmItemLocalDataSourceProvider;
  }

  @Override
  public FriendBlockRemoteDataSource get() {
    return newInstance(friendBlockApiProvider.get(), commonRequestDataManagerProvider.get(), tmItemLocalDataSourceProvider.get());
  }

  /**
   * Static counterpart of the constructor; all three providers must be non-null for get() to
   * succeed.
   */
  public static FriendBlockRemoteDataSource_Factory create(
      Provider<FriendBlockApi> friendBlockApiProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider,
      Provider<TMItemLocalDataSource> tmItemLocalDataSourceProvider) {
    return new FriendBlockRemoteDataSource_Factory(friendBlockApiProvider, commonRequestDataManagerProvider, tmItemLocalDataSourceProvider);
  }

  public static FriendBlockRemoteDataSource newInstance(FriendBlockApi friendBlockApi,
      CommonRequestDataManager commonRequestDataManager, TMItemLocalDataSource tmItemLocalDataSource) {
    return new FriendBlockRemoteDataSource(friendBlockApi, commonRequestDataManager, tmItemLocalDataSource);
  }
}
