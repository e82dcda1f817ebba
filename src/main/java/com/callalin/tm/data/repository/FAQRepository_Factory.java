/*
 * Builds FAQRepository objects for Dagger from a remote data table source and a LocaleManager. get
 * resolves both providers, in that order, and forwards the results to newInstance, which runs the
 * constructor. The two provider fields are final and are set once by the constructor.
 */
package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.remote.DataTableRemoteDataSource;
import com.callalin.tm.data.manager.LocaleManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded as metadata only; repeated get calls on this factory still create
 * new repositories.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FAQRepository_Factory implements Factory<FAQRepository> {
  private final Provider<DataTableRemoteDataSource> dataTableRemoteDataSourceProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  public FAQRepository_Factory(
      Provider<DataTableRemoteDataSource> dataTableRemoteDataSourceProvider,
      Provider<LocaleManager> localeManagerProvider) {
    this.dataTableRemoteDataSourceProvider = dataTableRemoteDataSourceProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public FAQRepository get() {
    return newInstance(dataTableRemoteDataSourceProvider.get(), localeManagerProvider.get());
  }

  public static FAQRepository_Factory create(
      Provider<DataTableRemoteDataSource> dataTableRemoteDataSourceProvider,
      Provider<LocaleManager> localeManagerProvider) {
    return new FAQRepository_Factory(dataTableRemoteDataSourceProvider, localeManagerProvider);
  }

  /**
   * Argument order must match the FAQRepository constructor exactly: data source first, then the
   * locale manager.
   */
  public static FAQRepository newInstance(DataTableRemoteDataSource dataTableRemoteDataSource,
      LocaleManager localeManager) {
    return new FAQRepository(dataTableRemoteDataSource, localeManager);
  }
}
