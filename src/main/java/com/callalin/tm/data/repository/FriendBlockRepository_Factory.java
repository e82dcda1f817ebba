/*
 * Supplies FriendBlockRepository objects for Dagger injection from a provider of the remote friend
 * block data source. get resolves that provider and passes the result to newInstance, which runs
 * the constructor.
 */
package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.remote.FriendBlockRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is stored as metadata only; get itself creates a new repository on every
 * call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FriendBlockRepository_Factory implements Factory<FriendBlockRepository> {
  private final Provider<FriendBlockRemoteDataSource> friendBlockRemoteDataSourceProvider;

  public FriendBlockRepository_Factory(
      Provider<FriendBlockRemoteDataSource> friendBlockRemoteDataSourceProvider) {
    this.friendBlockRemoteDataSourceProvider = friendBlockRemoteDataSourceProvider;
  }

  @Override
  public FriendBlockRepository get() {
    return newInstance(friendBlockRemoteDataSourceProvider.get());
  }

  public static FriendBlockRepository_Factory create(
      Provider<FriendBlockRemoteDataSource> friendBlockRemoteDataSourceProvider) {
    return new FriendBlockRepository_Factory(friendBlockRemoteDataSourceProvider);
  }

  /**
   * Builds from an already resolved data source, for callers that do not hold a provider.
   */
  public static FriendBlockRepository newInstance(
      FriendBlockRemoteDataSource friendBlockRemoteDataSource) {
    return new FriendBlockRepository(friendBlockRemoteDataSource);
  }
}
