/*
 * Builds AlarmLocalDataSource objects for Dagger from three providers: an AlarmDao, a
 * BGMLocalDataSource and a LocaleLocalDatasource. The factory holds only the providers. get()
 * resolves each of them when it is called and passes the results to newInstance, which calls the
 * constructor directly. create() is the static entry point that wraps three providers in a new
 * factory.
 */
package com.callalin.tm.data.datasource.local;

import com.callalin.tm.data.db.dao.AlarmDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlarmLocalDataSource_Factory implements Factory<AlarmLocalDataSource> {
  private final Provider<AlarmDao> alarmDaoProvider;

  private final Provider<BGMLocalDataSource> bgmLocalDataSourceProvider;

  private final Provider<LocaleLocalDatasource> localeLocalDatasourceProvider;

  public AlarmLocalDataSource_Factory(Provider<AlarmDao> alarmDaoProvider,
      Provider<BGMLocalDataSource> bgmLocalDataSourceProvider,
      Provider<LocaleLocalDatasource> localeLocalDatasourceProvider) {
    this.alarmDaoProvider = alarmDaoProvider;
    this.bgmLocalDataSourceProvider = bgmLocalDataSourceProvider;
    this.localeLocalDatasourceProvider = localeLocalDatasourceProvider;
  }

  @Override
  public AlarmLocalDataSource get() {
    // The providers are resolved left to right on every call, so each call yields a new data
    // source. If any provider throws, no instance is built.
    return newInstance(alarmDaoProvider.get(), bgmLocalDataSourceProvider.get(), localeLocalDatasourceProvider.get());
  }

  public static AlarmLocalDataSource_Factory create(Provider<AlarmDao> alarmDaoProvider,
      Provider<BGMLocalDataSource> bgmLocalDataSourceProvider,
      Provider<LocaleLocalDatasource> localeLocalDatasourceProvider) {
    return new AlarmLocalDataSource_Factory(alarmDaoProvider, bgmLocalDataSourceProvider, localeLocalDatasourceProvider);
  }

  public static AlarmLocalDataSource newInstance(AlarmDao alarmDao,
      BGMLocalDataSource bgmLocalDataSource, LocaleLocalDatasource localeLocalDatasource) {
    return new AlarmLocalDataSource(alarmDao, bgmLocalDataSource, localeLocalDatasource);
  }
}
