/*
 * Builds WidgetRepository objects for Dagger from four dependencies, each behind its own Provider:
 * widget local and remote data sources, a user local data source and a UserRepository. The
 * constructor and create only store the providers. get resolves all four on each call and hands
 * them to newInstance, which forwards them in the same order to the WidgetRepository constructor.
 */
package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.local.UserLocalDatasource;
import com.callalin.tm.data.datasource.local.WidgetLocalDatasource;
import com.callalin.tm.data.datasource.remote.WidgetRemoteDataSource;
import com.callalin.tm.data.repository.auth.UserRepository;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

/**
 * Singleton appears only as scope metadata. The factory itself still builds a new WidgetRepository
 * for every get call, so sharing one instance depends on whatever wraps it.
 */
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
@QualifierMetadata
public final class WidgetRepository_Factory implements Factory<WidgetRepository> {
  private final Provider<WidgetLocalDatasource> widgetLocalDatasourceProvider;

  private final Provider<WidgetRemoteDataSource> widgetRemoteDataSourceProvider;

  private final Provider<UserLocalDatasource> userLocalDataSourceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public WidgetRepository_Factory(
      Provider<WidgetLocalDatasource> widgetLocalDatasourceProvider,
      Provider<WidgetRemoteDataSource> widgetRemoteDataSourceProvider,
      Provider<UserLocalDatasource> userLocalDataSourceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.widgetLocalDatasourceProvider = widgetLocalDatasourceProvider;
    this.widgetRemoteDataSourceProvider = widgetRemoteDataSourceProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public WidgetRepository get() {
    // Arguments are evaluated left to right, so the providers are asked in this order: widget
    // local, widget remote, user local, then user repository. An exception from any of them skips
    // the later ones, and no repository is built.
    return newInstance(widgetLocalDatasourceProvider.get(), widgetRemoteDataSourceProvider.get(), userLocalDataSourceProvider.get(), userRepositoryProvider.get());
  }

  public static WidgetRepository_Factory create(
      Provider<WidgetLocalDatasource> widgetLocalDatasourceProvider,
      Provider<WidgetRemoteDataSource> widgetRemoteDataSourceProvider,
      Provider<UserLocalDatasource> userLocalDataSourceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new WidgetRepository_Factory(widgetLocalDatasourceProvider, widgetRemoteDataSourceProvider, userLocalDataSourceProvider, userRepositoryProvider);
  }

  public static WidgetRepository newInstance(
      WidgetLocalDatasource widgetLocalDatasource, WidgetRemoteDataSource widgetRemoteDataSource,
      UserLocalDatasource userLocalDataSource, UserRepository userRepository) {
    return new WidgetRepository(widgetLocalDatasource, widgetRemoteDataSource, userLocalDataSource, userRepository);
  }
}
