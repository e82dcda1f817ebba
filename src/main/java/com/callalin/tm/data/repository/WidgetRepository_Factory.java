package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.local.UserLocalDatasource;
import com.callalin.tm.data.datasource.local.WidgetLocalDatasource;
import com.callalin.tm.data.datasource.remote.WidgetRemoteDataSource;
import com.callalin.tm.data.repository.auth.UserRepository;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

/**
 * Marked Singleton, though get() here still builds a new WidgetRepository each time; sharing
 * relies on caching outside this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@e_2
@r_2
public final class WidgetRepository_Factory implements Factory<WidgetRepository> {
  private final c_2<WidgetLocalDatasource> widgetLocalDatasourceProvider;

  private final c_2<WidgetRemoteDataSource> widgetRemoteDataSourceProvider;

  private final c_2<UserLocalDatasource> userLocalDataSourceProvider;

  private final c_2<UserRepository> userRepositoryProvider;

  public WidgetRepository_Factory(
      c_2<WidgetLocalDatasource> widgetLocalDatasourceProvider,
      c_2<WidgetRemoteDataSource> widgetRemoteDataSourceProvider,
      c_2<UserLocalDatasource> userLocalDataSourceProvider,
      c_2<UserRepository> userRepositoryProvider) {
    this.widgetLocalDatasourceProvider = widgetLocalDatasourceProvider;
    this.widgetRemoteDataSourceProvider = widgetRemoteDataSourceProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public WidgetRepository get() {
    // All four holders are read on every call, in constructor order: widget local, widget remote,
    // user local, then UserRepository; if any one throws, no WidgetRepository is built.
    return newInstance(widgetLocalDatasourceProvider.get(), widgetRemoteDataSourceProvider.get(), userLocalDataSourceProvider.get(), userRepositoryProvider.get());
  }

  public static WidgetRepository_Factory create(
      c_2<WidgetLocalDatasource> widgetLocalDatasourceProvider,
      c_2<WidgetRemoteDataSource> widgetRemoteDataSourceProvider,
      c_2<UserLocalDatasource> userLocalDataSourceProvider,
      c_2<UserRepository> userRepositoryProvider) {
    // Only stores the four holders; no dependency is fetched until get().
    return new WidgetRepository_Factory(widgetLocalDatasourceProvider, widgetRemoteDataSourceProvider, userLocalDataSourceProvider, userRepositoryProvider);
  }

  public static WidgetRepository newInstance(
      WidgetLocalDatasource widgetLocalDatasource, WidgetRemoteDataSource widgetRemoteDataSource,
      UserLocalDatasource userLocalDataSource, UserRepository userRepository) {
    return new WidgetRepository(widgetLocalDatasource, widgetRemoteDataSource, userLocalDataSource, userRepository);
  }
}
