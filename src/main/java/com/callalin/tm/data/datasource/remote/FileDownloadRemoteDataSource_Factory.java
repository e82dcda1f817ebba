/*
 * Produces FileDownloadRemoteDataSource objects from a FileDownloadApi provider, resolved on every
 * get() and passed to newInstance, so each call returns a separate data source.
 */
package com.callalin.tm.data.datasource.remote;

import com.callalin.tm.data.internet.api.FileDownloadApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FileDownloadRemoteDataSource_Factory implements Factory<FileDownloadRemoteDataSource> {
  /**
   * The only dependency; no Context is needed here, and the empty qualifier metadata shows no
   * qualified binding is involved.
   */
  private final Provider<FileDownloadApi> fileDownloadApiProvider;

  public FileDownloadRemoteDataSource_Factory(Provider<FileDownloadApi> fileDownloadApiProvider) {
    this.fileDownloadApiProvider = fileDownloadApiProvider;
  }

  @Override
  public FileDownloadRemoteDataSource get() {
    return newInstance(fileDownloadApiProvider.get());
  }

  public static FileDownloadRemoteDataSource_Factory create(
      Provider<FileDownloadApi> fileDownloadApiProvider) {
    return new FileDownloadRemoteDataSource_Factory(fileDownloadApiProvider);
  }

  /**
   * Bypasses the provider when a FileDownloadApi is already available.
   */
  public static FileDownloadRemoteDataSource newInstance(FileDownloadApi fileDownloadApi) {
    return new FileDownloadRemoteDataSource(fileDownloadApi);
  }
}
