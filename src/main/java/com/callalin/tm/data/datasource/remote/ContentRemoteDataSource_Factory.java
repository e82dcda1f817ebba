/*
 * Creates ContentRemoteDataSource objects from a ContentApi and a ToyLocalDataSource. Each get()
 * resolves the API provider, then the local source provider, and passes both to newInstance,
 * yielding a new object per call with no caching in the factory.
 */
package com.callalin.tm.data.datasource.remote;

import com.callalin.tm.data.datasource.local.ToyLocalDataSource;
import com.callalin.tm.data.internet.api.ContentApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ContentRemoteDataSource_Factory implements Factory<ContentRemoteDataSource> {
  private final Provider<ContentApi> contentApiProvider;

  /**
   * Brings local storage access into a remote data source; the factory itself reads nothing from
   * it.
   */
  private final Provider<ToyLocalDataSource> toyLocalDataSourceProvider;

  public ContentRemoteDataSource_Factory(Provider<ContentApi> contentApiProvider,
      Provider<ToyLocalDataSource> toyLocalDataSourceProvider) {
    this.contentApiProvider = contentApiProvider;
    this.toyLocalDataSourceProvider = toyLocalDataSourceProvider;
  }

  @Override
  public ContentRemoteDataSource get() {
    return newInstance(contentApiProvider.get(), toyLocalDataSourceProvider.get());
  }

  public static ContentRemoteDataSource_Factory create(Provider<ContentApi> contentApiProvider,
      Provider<ToyLocalDataSource> toyLocalDataSourceProvider) {
    return new ContentRemoteDataSource_Factory(contentApiProvider, toyLocalDataSourceProvider);
  }

  /**
   * Same construction get() performs, for callers holding resolved dependencies.
   */
  public static ContentRemoteDataSource newInstance(ContentApi contentApi,
      ToyLocalDataSource toyLocalDataSource) {
    return new ContentRemoteDataSource(contentApi, toyLocalDataSource);
  }
}
