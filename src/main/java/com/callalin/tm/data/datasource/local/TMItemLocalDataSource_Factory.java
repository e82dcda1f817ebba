/*
 * Supplies TMItemLocalDataSource to Dagger from one TMItemDao provider. The factory stores the
 * provider, get() resolves it on each call, and newInstance wraps the DAO in a new data source.
 */
package com.callalin.tm.data.datasource.local;

import com.callalin.tm.data.db.dao.TMItemDao;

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
public final class TMItemLocalDataSource_Factory implements Factory<TMItemLocalDataSource> {
  private final Provider<TMItemDao> tmItemDaoProvider;

  public TMItemLocalDataSource_Factory(Provider<TMItemDao> tmItemDaoProvider) {
    this.tmItemDaoProvider = tmItemDaoProvider;
  }

  @Override
  public TMItemLocalDataSource get() {
    // Each call reads the provider again, so two calls yield two separate data source objects.
    return newInstance(tmItemDaoProvider.get());
  }

  public static TMItemLocalDataSource_Factory create(Provider<TMItemDao> tmItemDaoProvider) {
    return new TMItemLocalDataSource_Factory(tmItemDaoProvider);
  }

  public static TMItemLocalDataSource newInstance(TMItemDao tmItemDao) {
    return new TMItemLocalDataSource(tmItemDao);
  }
}
