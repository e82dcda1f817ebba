package com.callalin.tm.data.datasource.remote;

import com.callalin.tm.data.datasource.local.ToyLocalDataSource;
import com.callalin.tm.data.internet.api.ContentApi;

import dagger.internal.e_2;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.s_2;

import i0.c_2;

/**
 * Combines ContentApi with the local ToyLocalDataSource. The constructor stores the sources
 * without resolving either.
 */
@e_2
@QualifierMetadata
@s_2
public final class ContentRemoteDataSource_Factory implements Factory<ContentRemoteDataSource> {
  private final c_2<ContentApi> contentApiProvider;

  private final c_2<ToyLocalDataSource> toyLocalDataSourceProvider;

  public ContentRemoteDataSource_Factory(c_2<ContentApi> contentApiProvider,
      c_2<ToyLocalDataSource> toyLocalDataSourceProvider) {
    this.contentApiProvider = contentApiProvider;
    this.toyLocalDataSourceProvider = toyLocalDataSourceProvider;
  }

  @Override
  public ContentRemoteDataSource get() {
    // ContentApi is obtained before ToyLocalDataSource, and every call yields a new
    // ContentRemoteDataSource.
    return newInstance(contentApiProvider.get(), toyLocalDataSourceProvider.get());
  }

  public static ContentRemoteDataSource_Factory create(c_2<ContentApi> contentApiProvider,
      c_2<ToyLocalDataSource> toyLocalDataSourceProvider) {
    return new ContentRemoteDataSource_Factory(contentApiProvider, toyLocalDataSourceProvider);
  }

  /**
   * Lets callers construct the data source from values they already hold.
   */
  public static ContentRemoteDataSource newInstance(ContentApi contentApi,
      ToyLocalDataSource toyLocalDataSource) {
    return new ContentRemoteDataSource(contentApi, toyLocalDataSource);
  }
}
