package com.callalin.tm.data.datasource.remote;

import com.callalin.tm.data.internet.api.ContentApi;

import dagger.internal.e_2;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.s_2;

import i0.c_2;

/**
 * The single dependency is ContentApi, the same API type ContentRemoteDataSource uses.
 */
@e_2
@QualifierMetadata
@s_2
public final class DataTableRemoteDataSource_Factory implements Factory<DataTableRemoteDataSource> {
  private final c_2<ContentApi> contentApiProvider;

  public DataTableRemoteDataSource_Factory(c_2<ContentApi> contentApiProvider) {
    this.contentApiProvider = contentApiProvider;
  }

  @Override
  public DataTableRemoteDataSource get() {
    // The API is fetched and a new DataTableRemoteDataSource is built on every call.
    return newInstance(contentApiProvider.get());
  }

  public static DataTableRemoteDataSource_Factory create(
      c_2<ContentApi> contentApiProvider) {
    return new DataTableRemoteDataSource_Factory(contentApiProvider);
  }

  public static DataTableRemoteDataSource newInstance(ContentApi contentApi) {
    return new DataTableRemoteDataSource(contentApi);
  }
}
