/*
 * Dagger factory for BgmInfoDao that asks its AppDatabase provider for the database on each get()
 * and passes it to DatabaseModule.provideBgmInfoDao.
 */
package com.callalin.tm.data.db;

import com.callalin.tm.data.db.dao.bgm.BgmInfoDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideBgmInfoDaoFactory implements Factory<BgmInfoDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideBgmInfoDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  /**
   * Delegates to the static method so both paths share the same null check.
   */
  @Override
  public BgmInfoDao get() {
    return provideBgmInfoDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideBgmInfoDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideBgmInfoDaoFactory(databaseProvider);
  }

  /**
   * checkNotNullFromProvides returns the DAO unchanged when present and throws
   * NullPointerException when the module gives null.
   */
  public static BgmInfoDao provideBgmInfoDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBgmInfoDao(database));
  }
}
