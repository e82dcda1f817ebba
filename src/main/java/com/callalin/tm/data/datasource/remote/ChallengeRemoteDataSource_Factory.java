/*
 * Wires ChallengeRemoteDataSource to its ChallengeApi and CommonRequestDataManager. On each get()
 * the API provider is resolved before the manager provider, since Java evaluates arguments left to
 * right, and both values go straight to newInstance, which calls the constructor. No instance is
 * kept, so consecutive calls give distinct objects.
 */
package com.callalin.tm.data.datasource.remote;

import com.callalin.tm.data.internet.api.ChallengeApi;
import com.callalin.tm.data.manager.CommonRequestDataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChallengeRemoteDataSource_Factory implements Factory<ChallengeRemoteDataSource> {
  private final Provider<ChallengeApi> challengeApiProvider;

  /**
   * Whether successive data sources share one manager depends on this provider's own scoping, not
   * on the factory.
   */
  private final Provider<CommonRequestDataManager> commonRequestDataManagerProvider;

  public ChallengeRemoteDataSource_Factory(Provider<ChallengeApi> challengeApiProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider) {
    this.challengeApiProvider = challengeApiProvider;
    this.commonRequestDataManagerProvider = commonRequestDataManagerProvider;
  }

  @Override
  public ChallengeRemoteDataSource get() {
    return newInstance(challengeApiProvider.get(), commonRequestDataManagerProvider.get());
  }

  public static ChallengeRemoteDataSource_Factory create(
      Provider<ChallengeApi> challengeApiProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider) {
    return new ChallengeRemoteDataSource_Factory(challengeApiProvider, commonRequestDataManagerProvider);
  }

  /**
   * Direct construction path used when both dependencies are already resolved.
   */
  public static ChallengeRemoteDataSource newInstance(ChallengeApi challengeApi,
      CommonRequestDataManager commonRequestDataManager) {
    return new ChallengeRemoteDataSource(challengeApi, commonRequestDataManager);
  }
}
