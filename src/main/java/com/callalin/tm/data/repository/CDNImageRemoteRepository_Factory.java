/*
 * Supplies CDNImageRemoteRepository instances to the injector from a CDNImageRemoteDataSource
 * provider; create() wraps the provider, and each get() reads it and builds the repository through
 * newInstance.
 */
package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.remote.CDNImageRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * With no scope recorded, repeated get() calls each create a separate repository object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CDNImageRemoteRepository_Factory implements Factory<CDNImageRemoteRepository> {
  /**
   * Held unread until get(), so the remote data source is only obtained when a repository is
   * actually requested.
   */
  private final Provider<CDNImageRemoteDataSource> cdnImageRemoteDataSourceProvider;

  public CDNImageRemoteRepository_Factory(
      Provider<CDNImageRemoteDataSource> cdnImageRemoteDataSourceProvider) {
    this.cdnImageRemoteDataSourceProvider = cdnImageRemoteDataSourceProvider;
  }

  @Override
  public CDNImageRemoteRepository get() {
    return newInstance(cdnImageRemoteDataSourceProvider.get());
  }

  public static CDNImageRemoteRepository_Factory create(
      Provider<CDNImageRemoteDataSource> cdnImageRemoteDataSourceProvider) {
    return new CDNImageRemoteRepository_Factory(cdnImageRemoteDataSourceProvider);
  }

  public static CDNImageRemoteRepository newInstance(
      CDNImageRemoteDataSource cdnImageRemoteDataSource) {
    return new CDNImageRemoteRepository(cdnImageRemoteDataSource);
  }
}
