/*
 * Builds NxLogRepository objects for Dagger from the application Context, a remote log data
 * source, the preference manager, local user, toy and widget data sources, and a LocaleManager.
 * create stores seven providers, get resolves every one and passes the results to newInstance, and
 * newInstance calls the seven-argument constructor. All seven provider fields are final and set
 * once by the constructor, and the factory caches no repository.
 */
package com.callalin.tm.data.repository;

import android.content.Context;

import com.callalin.tm.data.datasource.local.ToyLocalDataSource;
import com.callalin.tm.data.datasource.local.UserLocalDatasource;
import com.callalin.tm.data.datasource.local.WidgetLocalDatasource;
import com.callalin.tm.data.datasource.remote.NxLogRemoteDataSource;
import com.callalin.tm.data.manager.LocaleManager;
import com.callalin.tm.data.pref.TMPrefManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped binding; the recorded qualifier shows that the Context supplied is the Hilt application
 * context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class NxLogRepository_Factory implements Factory<NxLogRepository> {
  /**
   * Provider of the Context qualified as the application context, so the repository never receives
   * a shorter-lived context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NxLogRemoteDataSource> nxLogRemoteDataSourceProvider;

  private final Provider<TMPrefManager> tmPrefManagerProvider;

  private final Provider<UserLocalDatasource> userLocalDatasourceProvider;

  private final Provider<ToyLocalDataSource> toyLocalDataSourceProvider;

  private final Provider<WidgetLocalDatasource> widgetLocalDatasourceProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  public NxLogRepository_Factory(Provider<Context> contextProvider,
      Provider<NxLogRemoteDataSource> nxLogRemoteDataSourceProvider,
      Provider<TMPrefManager> tmPrefManagerProvider,
      Provider<UserLocalDatasource> userLocalDatasourceProvider,
      Provider<ToyLocalDataSource> toyLocalDataSourceProvider,
      Provider<WidgetLocalDatasource> widgetLocalDatasourceProvider,
      Provider<LocaleManager> localeManagerProvider) {
    this.contextProvider = contextProvider;
    this.nxLogRemoteDataSourceProvider = nxLogRemoteDataSourceProvider;
    this.tmPrefManagerProvider = tmPrefManagerProvider;
    this.userLocalDatasourceProvider = userLocalDatasourceProvider;
    this.toyLocalDataSourceProvider = toyLocalDataSourceProvider;
    this.widgetLocalDatasourceProvider = widgetLocalDatasourceProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public NxLogRepository get() {
    // Providers are asked in constructor order from left to right; each call to get resolves all
    // seven afresh and builds a new repository.
    return newInstance(contextProvider.get(), nxLogRemoteDataSourceProvider.get(), tmPrefManagerProvider.get(), userLocalDatasourceProvider.get(), toyLocalDataSourceProvider.get(), widgetLocalDatasourceProvider.get(), localeManagerProvider.get());
  }

  public static NxLogRepository_Factory create(Provider<Context> contextProvider,
      Provider<NxLogRemoteDataSource> nxLogRemoteDataSourceProvider,
      Provider<TMPrefManager> tmPrefManagerProvider,
      Provider<UserLocalDatasource> userLocalDatasourceProvider,
      Provider<ToyLocalDataSource> toyLocalDataSourceProvider,
      Provider<WidgetLocalDatasource> widgetLocalDatasourceProvider,
      Provider<LocaleManager> localeManagerProvider) {
    return new NxLogRepository_Factory(contextProvider, nxLogRemoteDataSourceProvider, tmPrefManagerProvider, userLocalDatasourceProvider, toyLocalDataSourceProvider, widgetLocalDatasourceProvider, localeManagerProvider);
  }

  /**
   * Static so that generated component code holding already resolved dependencies can build the
   * repository directly; argument order must match the NxLogRepository constructor.
   */
  public static NxLogRepository newInstance(Context context,
      NxLogRemoteDataSource nxLogRemoteDataSource, TMPrefManager tmPrefManager,
      UserLocalDatasource userLocalDatasource, ToyLocalDataSource toyLocalDataSource,
      WidgetLocalDatasource widgetLocalDatasource, LocaleManager localeManager) {
    return new NxLogRepository(context, nxLogRemoteDataSource, tmPrefManager, userLocalDatasource, toyLocalDataSource, widgetLocalDatasource, localeManager);
  }
}
