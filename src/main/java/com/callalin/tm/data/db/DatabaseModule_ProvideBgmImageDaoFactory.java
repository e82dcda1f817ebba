/*
 * Supplies BgmImageDao: the injected provider yields the AppDatabase, DatabaseModule.INSTANCE
 * turns it into the DAO, and Preconditions rejects a null DAO.
 */
package com.callalin.tm.data.db;

import com.callalin.tm.data.db.dao.bgm.BgmImageDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

/**
 * The empty scope and qualifier metadata mean the binding has no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideBgmImageDaoFactory implements Factory<BgmImageDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideBgmImageDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BgmImageDao get() {
    return provideBgmImageDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideBgmImageDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideBgmImageDaoFactory(databaseProvider);
  }

  /**
   * Usable without a factory instance when the database is at hand; throws NullPointerException if
   * provideBgmImageDao returns null.
   */
  public static BgmImageDao provideBgmImageDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBgmImageDao(database));
  }
}
