/*
 * Provides TMItemDao from the AppDatabase delivered by its provider, through
 * DatabaseModule.INSTANCE.provideTMItemDao, with a null check on the returned DAO.
 */
package com.callalin.tm.data.db;

import com.callalin.tm.data.db.dao.TMItemDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideTMItemDaoFactory implements Factory<TMItemDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideTMItemDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  /**
   * The lookup happens here, not at construction, so the database is first requested when a
   * TMItemDao is needed.
   */
  @Override
  public TMItemDao get() {
    return provideTMItemDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideTMItemDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideTMItemDaoFactory(databaseProvider);
  }

  /**
   * Static form of the provision; a null from the module throws NullPointerException.
   */
  public static TMItemDao provideTMItemDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideTMItemDao(database));
  }
}
