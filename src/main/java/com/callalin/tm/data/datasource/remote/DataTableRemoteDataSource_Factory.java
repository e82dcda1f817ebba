/*
 * Provides DataTableRemoteDataSource instances backed by a ContentApi; get() resolves that single
 * provider and constructs a new data source each time.
 */
package com.callalin.tm.data.datasource.remote;

import com.callalin.tm.data.internet.api.ContentApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DataTableRemoteDataSource_Factory implements Factory<DataTableRemoteDataSource> {
  /**
   * Queried once per get(); a null provider fails there with NullPointerException rather than at
   * construction.
   */
  private final Provider<ContentApi> contentApiProvider;

  public DataTableRemoteDataSource_Factory(Provider<ContentApi> contentApiProvider) {
    this.contentApiProvider = contentApiProvider;
  }

  @Override
  public DataTableRemoteDataSource get() {
    return newInstance(contentApiProvider.get());
  }

  public static DataTableRemoteDataSource_Factory create(
      Provider<ContentApi> contentApiProvider) {
    return new DataTableRemoteDataSource_Factory(contentApiProvider);
  }

  /**
   * Direct construction with an existing ContentApi.
   */
  public static DataTableRemoteDataSource newInstance(ContentApi contentApi) {
    return new DataTableRemoteDataSource(contentApi);
  }
}
