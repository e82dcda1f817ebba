/*
 * Creates WidgetManager objects for Dagger in two stages: constructor injection with a
 * WidgetLocalDatasource and a DataTableRepository, then field injection of an AppLifecycleManager
 * and an NxLogManager through WidgetManager_MembersInjector. The singleton scope recorded on the
 * class is metadata only; get() builds a new object every time.
 */
package com.callalin.tm.data.manager;

import com.callalin.tm.data.datasource.local.WidgetLocalDatasource;
import com.callalin.tm.data.repository.DataTableRepository;
import com.callalin.tm.util.AppLifecycleManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WidgetManager_Factory implements Factory<WidgetManager> {
  private final Provider<WidgetLocalDatasource> widgetLocalDatasourceProvider;

  private final Provider<DataTableRepository> dataTableRepositoryProvider;

  private final Provider<AppLifecycleManager> mAppLifecycleManagerProvider;

  private final Provider<NxLogManager> nxLogManagerProvider;

  public WidgetManager_Factory(Provider<WidgetLocalDatasource> widgetLocalDatasourceProvider,
      Provider<DataTableRepository> dataTableRepositoryProvider,
      Provider<AppLifecycleManager> mAppLifecycleManagerProvider,
      Provider<NxLogManager> nxLogManagerProvider) {
    this.widgetLocalDatasourceProvider = widgetLocalDatasourceProvider;
    this.dataTableRepositoryProvider = dataTableRepositoryProvider;
    this.mAppLifecycleManagerProvider = mAppLifecycleManagerProvider;
    this.nxLogManagerProvider = nxLogManagerProvider;
  }

  /**
   * The fields can only be set once the object exists, so construction comes first; until both
   * inject calls finish, mAppLifecycleManager and nxLogManager are unset on the new instance.
   * Providers are read in order: data source, repository, lifecycle manager, log manager.
   */
  @Override
  public WidgetManager get() {
    WidgetManager instance = newInstance(widgetLocalDatasourceProvider.get(), dataTableRepositoryProvider.get());
    WidgetManager_MembersInjector.injectMAppLifecycleManager(instance, mAppLifecycleManagerProvider.get());
    WidgetManager_MembersInjector.injectNxLogManager(instance, nxLogManagerProvider.get());
    return instance;
  }

  public static WidgetManager_Factory create(
      Provider<WidgetLocalDatasource> widgetLocalDatasourceProvider,
      Provider<DataTableRepository> dataTableRepositoryProvider,
      Provider<AppLifecycleManager> mAppLifecycleManagerProvider,
      Provider<NxLogManager> nxLogManagerProvider) {
    return new WidgetManager_Factory(widgetLocalDatasourceProvider, dataTableRepositoryProvider, mAppLifecycleManagerProvider, nxLogManagerProvider);
  }

  /**
   * Calls only the constructor, so the returned manager still lacks its two injected fields; a
   * caller using it directly must run the members injector afterward.
   */
  public static WidgetManager newInstance(WidgetLocalDatasource widgetLocalDatasource,
      DataTableRepository dataTableRepository) {
    return new WidgetManager(widgetLocalDatasource, dataTableRepository);
  }
}
