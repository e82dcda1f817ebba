/*
 * Supplies FileDownloadRepository objects for Dagger injection. The factory keeps one provider of
 * the remote download data source; get asks it for an instance and passes it to newInstance, which
 * invokes the repository constructor. Nothing is cached between calls.
 */
package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.remote.FileDownloadRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so this binding is unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FileDownloadRepository_Factory implements Factory<FileDownloadRepository> {
  private final Provider<FileDownloadRemoteDataSource> fileDownloadRemoteDataSourceProvider;

  public FileDownloadRepository_Factory(
      Provider<FileDownloadRemoteDataSource> fileDownloadRemoteDataSourceProvider) {
    this.fileDownloadRemoteDataSourceProvider = fileDownloadRemoteDataSourceProvider;
  }

  @Override
  public FileDownloadRepository get() {
    return newInstance(fileDownloadRemoteDataSourceProvider.get());
  }

  public static FileDownloadRepository_Factory create(
      Provider<FileDownloadRemoteDataSource> fileDownloadRemoteDataSourceProvider) {
    return new FileDownloadRepository_Factory(fileDownloadRemoteDataSourceProvider);
  }

  /**
   * Builds directly from an already resolved data source, skipping the provider lookup that get
   * performs.
   */
  public static FileDownloadRepository newInstance(
      FileDownloadRemoteDataSource fileDownloadRemoteDataSource) {
    return new FileDownloadRepository(fileDownloadRemoteDataSource);
  }
}
