/*
 * Builds ContentRepository objects for Dagger from a provider of the remote content data source.
 * get pulls one data source from the stored provider and passes it to newInstance, which calls the
 * constructor directly.
 */
package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.remote.ContentRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata marks this binding as unscoped, so nothing here limits it to one
 * repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentRepository_Factory implements Factory<ContentRepository> {
  private final Provider<ContentRemoteDataSource> contentRemoteDataSourceProvider;

  public ContentRepository_Factory(
      Provider<ContentRemoteDataSource> contentRemoteDataSourceProvider) {
    this.contentRemoteDataSourceProvider = contentRemoteDataSourceProvider;
  }

  @Override
  public ContentRepository get() {
    // Each call builds a fresh repository, so two calls yield two distinct objects.
    return newInstance(contentRemoteDataSourceProvider.get());
  }

  public static ContentRepository_Factory create(
      Provider<ContentRemoteDataSource> contentRemoteDataSourceProvider) {
    return new ContentRepository_Factory(contentRemoteDataSourceProvider);
  }

  /**
   * Static so that generated component code holding an already resolved data source can build the
   * repository without a provider.
   */
  public static ContentRepository newInstance(ContentRemoteDataSource contentRemoteDataSource) {
    return new ContentRepository(contentRemoteDataSource);
  }
}
