/*
 * Turns the injected AppDatabase into a BgmTagDao via DatabaseModule.provideBgmTagDao, throwing
 * NullPointerException if the module returns null.
 */
package com.callalin.tm.data.db;

import com.callalin.tm.data.db.dao.bgm.BgmTagDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideBgmTagDaoFactory implements Factory<BgmTagDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideBgmTagDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  /**
   * Each call goes through the database provider and then the static provide method; no result is
   * stored.
   */
  @Override
  public BgmTagDao get() {
    return provideBgmTagDao(databaseProvider.get());
  }

  /**
   * Static builder that only wraps the provider; no database is requested until get().
   */
  public static DatabaseModule_ProvideBgmTagDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideBgmTagDaoFactory(databaseProvider);
  }

  public static BgmTagDao provideBgmTagDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBgmTagDao(database));
  }
}
