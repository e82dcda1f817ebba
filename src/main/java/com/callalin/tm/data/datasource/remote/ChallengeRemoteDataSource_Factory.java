package com.callalin.tm.data.datasource.remote;

import com.callalin.tm.data.internet.api.ChallengeApi;
import com.callalin.tm.data.manager.CommonRequestDataManager;

import dagger.internal.e_2;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.s_2;

import i0.c_2;

/**
 * Connects ChallengeRemoteDataSource to ChallengeApi and CommonRequestDataManager. The constructor
 * only stores the two sources, so neither is resolved until get() runs.
 */
@e_2
@QualifierMetadata
@s_2
public final class ChallengeRemoteDataSource_Factory implements Factory<ChallengeRemoteDataSource> {
  private final c_2<ChallengeApi> challengeApiProvider;

  private final c_2<CommonRequestDataManager> commonRequestDataManagerProvider;

  public ChallengeRemoteDataSource_Factory(c_2<ChallengeApi> challengeApiProvider,
      c_2<CommonRequestDataManager> commonRequestDataManagerProvider) {
    this.challengeApiProvider = challengeApiProvider;
    this.commonRequestDataManagerProvider = commonRequestDataManagerProvider;
  }

  @Override
  public ChallengeRemoteDataSource get() {
    // Each call fetches both values again and builds a new data source. Whether those values are
    // shared instances is decided outside this class.
    return newInstance(challengeApiProvider.get(), commonRequestDataManagerProvider.get());
  }

  public static ChallengeRemoteDataSource_Factory create(
      c_2<ChallengeApi> challengeApiProvider,
      c_2<CommonRequestDataManager> commonRequestDataManagerProvider) {
    return new ChallengeRemoteDataSource_Factory(challengeApiProvider, commonRequestDataManagerProvider);
  }

  /**
   * The parameter order must match the ChallengeRemoteDataSource constructor.
   */
  public static ChallengeRemoteDataSource newInstance(ChallengeApi challengeApi,
      CommonRequestDataManager commonRequestDataManager) {
    return new ChallengeRemoteDataSource(challengeApi, commonRequestDataManager);
  }
}
