/*
 * Resolves BgmDao for injection by chaining the AppDatabase provider into DatabaseModule's
 * provideBgmDao and checking that the result is non-null.
 */
package com.callalin.tm.data.db;

import com.callalin.tm.data.db.dao.bgm.BgmDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideBgmDaoFactory implements Factory<BgmDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideBgmDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  /**
   * Nothing is cached here, so two get() calls both reach the database provider and the module
   * method.
   */
  @Override
  public BgmDao get() {
    return provideBgmDao(databaseProvider.get());
  }

  /**
   * Static way to build the factory; it only wraps the given provider and requests no database
   * yet.
   */
  public static DatabaseModule_ProvideBgmDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideBgmDaoFactory(databaseProvider);
  }

  public static BgmDao provideBgmDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBgmDao(database));
  }
}
