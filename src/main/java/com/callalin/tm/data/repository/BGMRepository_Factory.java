/*
 * Supplies BGMRepository instances to the injector from three providers: a data-table remote
 * source, a BGM local source and a BGM remote source. get() resolves all three and passes them to
 * newInstance, which forwards them in that same order to the BGMRepository constructor.
 */
package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.local.BGMLocalDataSource;
import com.callalin.tm.data.datasource.remote.BgmRemoteDataSource;
import com.callalin.tm.data.datasource.remote.DataTableRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here; get() itself keeps no instance and builds a new
 * repository on each call, so single-instance behavior depends on how the injector wraps this
 * factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BGMRepository_Factory implements Factory<BGMRepository> {
  private final Provider<DataTableRemoteDataSource> dataTableRemoteDataSourceProvider;

  private final Provider<BGMLocalDataSource> bgmLocalDataSourceProvider;

  private final Provider<BgmRemoteDataSource> bgmRemoteDataSourceProvider;

  public BGMRepository_Factory(
      Provider<DataTableRemoteDataSource> dataTableRemoteDataSourceProvider,
      Provider<BGMLocalDataSource> bgmLocalDataSourceProvider,
      Provider<BgmRemoteDataSource> bgmRemoteDataSourceProvider) {
    this.dataTableRemoteDataSourceProvider = dataTableRemoteDataSourceProvider;
    this.bgmLocalDataSourceProvider = bgmLocalDataSourceProvider;
    this.bgmRemoteDataSourceProvider = bgmRemoteDataSourceProvider;
  }

  @Override
  public BGMRepository get() {
    // The providers are read left to right, with the local source between the two remote sources;
    // any change to this argument order must match newInstance's parameter list.
    return newInstance(dataTableRemoteDataSourceProvider.get(), bgmLocalDataSourceProvider.get(), bgmRemoteDataSourceProvider.get());
  }

  public static BGMRepository_Factory create(
      Provider<DataTableRemoteDataSource> dataTableRemoteDataSourceProvider,
      Provider<BGMLocalDataSource> bgmLocalDataSourceProvider,
      Provider<BgmRemoteDataSource> bgmRemoteDataSourceProvider) {
    return new BGMRepository_Factory(dataTableRemoteDataSourceProvider, bgmLocalDataSourceProvider, bgmRemoteDataSourceProvider);
  }

  public static BGMRepository newInstance(DataTableRemoteDataSource dataTableRemoteDataSource,
      BGMLocalDataSource bgmLocalDataSource, BgmRemoteDataSource bgmRemoteDataSource) {
    return new BGMRepository(dataTableRemoteDataSource, bgmLocalDataSource, bgmRemoteDataSource);
  }
}
