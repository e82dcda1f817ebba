/*
 * Supplies BgmRemoteDataSource instances, pairing a FileDownloadApi with a Context; the qualifier
 * metadata marks that Context as the Hilt application context rather than an activity one. Each
 * get() pulls both providers, file API first, and constructs a new object.
 */
package com.callalin.tm.data.datasource.remote;

import android.content.Context;

import com.callalin.tm.data.internet.api.FileDownloadApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class BgmRemoteDataSource_Factory implements Factory<BgmRemoteDataSource> {
  private final Provider<FileDownloadApi> fileDownloadApiProvider;

  /**
   * Must yield the application-wide Context named in the qualifier metadata; whatever Context it
   * returns is handed straight to the constructor.
   */
  private final Provider<Context> contextProvider;

  public BgmRemoteDataSource_Factory(Provider<FileDownloadApi> fileDownloadApiProvider,
      Provider<Context> contextProvider) {
    this.fileDownloadApiProvider = fileDownloadApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BgmRemoteDataSource get() {
    return newInstance(fileDownloadApiProvider.get(), contextProvider.get());
  }

  public static BgmRemoteDataSource_Factory create(
      Provider<FileDownloadApi> fileDownloadApiProvider, Provider<Context> contextProvider) {
    return new BgmRemoteDataSource_Factory(fileDownloadApiProvider, contextProvider);
  }

  /**
   * Argument order matches the data source constructor exactly.
   */
  public static BgmRemoteDataSource newInstance(FileDownloadApi fileDownloadApi, Context context) {
    return new BgmRemoteDataSource(fileDownloadApi, context);
  }
}
