/*
 * Supplies BackgroundRepository instances to the injector from a GalleryLocalDataSource provider;
 * get() resolves the provider and hands the data source to newInstance, which runs the
 * constructor.
 */
package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.local.GalleryLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope or qualifier is recorded, so each get() yields a new BackgroundRepository with an
 * unqualified gallery data source.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BackgroundRepository_Factory implements Factory<BackgroundRepository> {
  private final Provider<GalleryLocalDataSource> galleryLocalDataSourceProvider;

  public BackgroundRepository_Factory(
      Provider<GalleryLocalDataSource> galleryLocalDataSourceProvider) {
    this.galleryLocalDataSourceProvider = galleryLocalDataSourceProvider;
  }

  @Override
  public BackgroundRepository get() {
    return newInstance(galleryLocalDataSourceProvider.get());
  }

  public static BackgroundRepository_Factory create(
      Provider<GalleryLocalDataSource> galleryLocalDataSourceProvider) {
    return new BackgroundRepository_Factory(galleryLocalDataSourceProvider);
  }

  /**
   * Callable directly with an existing GalleryLocalDataSource when no provider is available.
   */
  public static BackgroundRepository newInstance(GalleryLocalDataSource galleryLocalDataSource) {
    return new BackgroundRepository(galleryLocalDataSource);
  }
}
