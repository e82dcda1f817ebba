package com.callalin.tm.data.datasource.remote;

import com.callalin.tm.data.internet.api.FileDownloadApi;

import dagger.internal.e_2;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.s_2;

import i0.c_2;

/**
 * Wraps only FileDownloadApi. BgmRemoteDataSource also takes this API type, together with a
 * Context.
 */
@e_2
@QualifierMetadata
@s_2
public final class FileDownloadRemoteDataSource_Factory implements Factory<FileDownloadRemoteDataSource> {
  private final c_2<FileDownloadApi> fileDownloadApiProvider;

  public FileDownloadRemoteDataSource_Factory(c_2<FileDownloadApi> fileDownloadApiProvider) {
    this.fileDownloadApiProvider = fileDownloadApiProvider;
  }

  @Override
  public FileDownloadRemoteDataSource get() {
    // No caching takes place, so every call returns a new FileDownloadRemoteDataSource built from
    // a freshly fetched API.
    return newInstance(fileDownloadApiProvider.get());
  }

  public static FileDownloadRemoteDataSource_Factory create(
      c_2<FileDownloadApi> fileDownloadApiProvider) {
    return new FileDownloadRemoteDataSource_Factory(fileDownloadApiProvider);
  }

  public static FileDownloadRemoteDataSource newInstance(FileDownloadApi fileDownloadApi) {
    return new FileDownloadRemoteDataSource(fileDownloadApi);
  }
}
