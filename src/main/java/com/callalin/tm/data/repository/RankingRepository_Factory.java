package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.remote.RankingRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

/**
 * No scope value is given, so nothing here limits how many RankingRepository objects exist; each
 * get() makes a new one.
 */
@ScopeMetadata
@e_2
@r_2
public final class RankingRepository_Factory implements Factory<RankingRepository> {
  private final c_2<RankingRemoteDataSource> rankingRemoteDataSourceProvider;

  public RankingRepository_Factory(
      c_2<RankingRemoteDataSource> rankingRemoteDataSourceProvider) {
    this.rankingRemoteDataSourceProvider = rankingRemoteDataSourceProvider;
  }

  @Override
  public RankingRepository get() {
    // The data source is taken from its holder only at this point, not when the factory is built.
    return newInstance(rankingRemoteDataSourceProvider.get());
  }

  public static RankingRepository_Factory create(
      c_2<RankingRemoteDataSource> rankingRemoteDataSourceProvider) {
    return new RankingRepository_Factory(rankingRemoteDataSourceProvider);
  }

  public static RankingRepository newInstance(
      RankingRemoteDataSource rankingRemoteDataSource) {
    return new RankingRepository(rankingRemoteDataSource);
  }
}
