/*
 * Supplies ChallengeRepository instances to the injector from a ChallengeRemoteDataSource
 * provider; get() resolves it and hands the remote data source to newInstance, which calls the
 * ChallengeRepository constructor.
 */
package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.remote.ChallengeRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so the factory never reuses a repository: each get() constructs a new one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChallengeRepository_Factory implements Factory<ChallengeRepository> {
  private final Provider<ChallengeRemoteDataSource> challengeRemoteDataSourceProvider;

  public ChallengeRepository_Factory(
      Provider<ChallengeRemoteDataSource> challengeRemoteDataSourceProvider) {
    this.challengeRemoteDataSourceProvider = challengeRemoteDataSourceProvider;
  }

  @Override
  public ChallengeRepository get() {
    return newInstance(challengeRemoteDataSourceProvider.get());
  }

  public static ChallengeRepository_Factory create(
      Provider<ChallengeRemoteDataSource> challengeRemoteDataSourceProvider) {
    return new ChallengeRepository_Factory(challengeRemoteDataSourceProvider);
  }

  /**
   * Static and provider-free, so a ChallengeRepository can also be built from a data source
   * already in hand.
   */
  public static ChallengeRepository newInstance(ChallengeRemoteDataSource challengeRemoteDataSource) {
    return new ChallengeRepository(challengeRemoteDataSource);
  }
}
