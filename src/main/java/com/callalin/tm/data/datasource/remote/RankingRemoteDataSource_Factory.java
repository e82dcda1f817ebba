/*
 * Supplies RankingRemoteDataSource to Dagger, built from a RoomApi and the shared request-data
 * manager. create wraps the two providers. get resolves them on demand and passes the values to
 * newInstance, which calls the constructor.
 */
package com.callalin.tm.data.datasource.remote;

import com.callalin.tm.data.internet.api.RoomApi;
import com.callalin.tm.data.manager.CommonRequestDataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RankingRemoteDataSource_Factory implements Factory<RankingRemoteDataSource> {
  /**
   * Held as a provider so the API is resolved only when get runs, not when the factory is created.
   */
  private final Provider<RoomApi> roomApiProvider;

  private final Provider<CommonRequestDataManager> commonRequestDataManagerProvider;

  public RankingRemoteDataSource_Factory(Provider<RoomApi> roomApiProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider) {
    this.roomApiProvider = roomApiProvider;
    this.commonRequestDataManagerProvider = commonRequestDataManagerProvider;
  }

  @Override
  public RankingRemoteDataSource get() {
    return newInstance(roomApiProvider.get(), commonRequestDataManagerProvider.get());
  }

  public static RankingRemoteDataSource_Factory create(Provider<RoomApi> roomApiProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider) {
    return new RankingRemoteDataSource_Factory(roomApiProvider, commonRequestDataManagerProvider);
  }

  public static RankingRemoteDataSource newInstance(RoomApi roomApi,
      CommonRequestDataManager commonRequestDataManager) {
    // Usable without Dagger when both dependencies are already at hand. Neither argument is
    // checked for null here.
    return new RankingRemoteDataSource(roomApi, commonRequestDataManager);
  }
}
