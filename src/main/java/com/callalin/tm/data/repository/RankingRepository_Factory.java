/*
 * Supplies RankingRepository objects to Dagger by resolving a RankingRemoteDataSource from its
 * Provider and handing it to the repository constructor. create stores the provider, get resolves
 * it on each call, and newInstance does the construction.
 */
package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.remote.RankingRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

/**
 * The scope metadata names no scope, so nothing in this class ties RankingRepository to one
 * instance. Each get call yields a new object.
 */
@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class RankingRepository_Factory implements Factory<RankingRepository> {
  private final Provider<RankingRemoteDataSource> rankingRemoteDataSourceProvider;

  public RankingRepository_Factory(
      Provider<RankingRemoteDataSource> rankingRemoteDataSourceProvider) {
    this.rankingRemoteDataSourceProvider = rankingRemoteDataSourceProvider;
  }

  @Override
  public RankingRepository get() {
    return newInstance(rankingRemoteDataSourceProvider.get());
  }

  public static RankingRepository_Factory create(
      Provider<RankingRemoteDataSource> rankingRemoteDataSourceProvider) {
    return new RankingRepository_Factory(rankingRemoteDataSourceProvider);
  }

  public static RankingRepository newInstance(
      RankingRemoteDataSource rankingRemoteDataSource) {
    return new RankingRepository(rankingRemoteDataSource);
  }
}
