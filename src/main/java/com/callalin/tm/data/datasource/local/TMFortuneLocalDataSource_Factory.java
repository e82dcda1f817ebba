/*
 * Supplies TMFortuneLocalDataSource to Dagger from providers for a TMFortuneDao, a
 * TMFortuneHistoryDao and a FortunePref. The providers stay unresolved until get(), which reads
 * all three and passes them to newInstance to call the constructor. create() is the static way to
 * build the factory. Its parameter order matches the constructor, get() and newInstance.
 */
package com.callalin.tm.data.datasource.local;

import com.callalin.tm.data.db.dao.TMFortuneDao;
import com.callalin.tm.data.db.dao.TMFortuneHistoryDao;
import com.callalin.tm.data.pref.FortunePref;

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
public final class TMFortuneLocalDataSource_Factory implements Factory<TMFortuneLocalDataSource> {
  private final Provider<TMFortuneDao> tmFortuneDaoProvider;

  private final Provider<TMFortuneHistoryDao> tmFortuneHistoryDaoProvider;

  private final Provider<FortunePref> fortunePrefProvider;

  public TMFortuneLocalDataSource_Factory(Provider<TMFortuneDao> tmFortuneDaoProvider,
      Provider<TMFortuneHistoryDao> tmFortuneHistoryDaoProvider,
      Provider<FortunePref> fortunePrefProvider) {
    this.tmFortuneDaoProvider = tmFortuneDaoProvider;
    this.tmFortuneHistoryDaoProvider = tmFortuneHistoryDaoProvider;
    this.fortunePrefProvider = fortunePrefProvider;
  }

  @Override
  public TMFortuneLocalDataSource get() {
    // The providers are read in declaration order, and a new data source is returned on every
    // call. Nothing is cached or null-checked here.
    return newInstance(tmFortuneDaoProvider.get(), tmFortuneHistoryDaoProvider.get(), fortunePrefProvider.get());
  }

  public static TMFortuneLocalDataSource_Factory create(
      Provider<TMFortuneDao> tmFortuneDaoProvider,
      Provider<TMFortuneHistoryDao> tmFortuneHistoryDaoProvider,
      Provider<FortunePref> fortunePrefProvider) {
    return new TMFortuneLocalDataSource_Factory(tmFortuneDaoProvider, tmFortuneHistoryDaoProvider, fortunePrefProvider);
  }

  // Builds the data source directly from values already obtained.
  public static TMFortuneLocalDataSource newInstance(TMFortuneDao tmFortuneDao,
      TMFortuneHistoryDao tmFortuneHistoryDao, FortunePref fortunePref) {
    return new TMFortuneLocalDataSource(tmFortuneDao, tmFortuneHistoryDao, fortunePref);
  }
}
