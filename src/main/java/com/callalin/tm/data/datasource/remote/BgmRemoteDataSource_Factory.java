package com.callalin.tm.data.datasource.remote;

import android.content.Context;

import com.callalin.tm.data.internet.api.FileDownloadApi;

import dagger.internal.e_2;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.s_2;

import i0.c_2;

/**
 * The Context carries the Hilt ApplicationContext qualifier, so BgmRemoteDataSource gets the
 * application context rather than an Activity. Holding it does not tie the data source to any one
 * screen.
 */
@e_2
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@s_2
public final class BgmRemoteDataSource_Factory implements Factory<BgmRemoteDataSource> {
  private final c_2<FileDownloadApi> fileDownloadApiProvider;

  private final c_2<Context> contextProvider;

  public BgmRemoteDataSource_Factory(c_2<FileDownloadApi> fileDownloadApiProvider,
      c_2<Context> contextProvider) {
    this.fileDownloadApiProvider = fileDownloadApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BgmRemoteDataSource get() {
    // Every call builds a new BgmRemoteDataSource, and nothing is cached here.
    return newInstance(fileDownloadApiProvider.get(), contextProvider.get());
  }

  public static BgmRemoteDataSource_Factory create(
      c_2<FileDownloadApi> fileDownloadApiProvider, c_2<Context> contextProvider) {
    return new BgmRemoteDataSource_Factory(fileDownloadApiProvider, contextProvider);
  }

  public static BgmRemoteDataSource newInstance(FileDownloadApi fileDownloadApi, Context context) {
    return new BgmRemoteDataSource(fileDownloadApi, context);
  }
}
