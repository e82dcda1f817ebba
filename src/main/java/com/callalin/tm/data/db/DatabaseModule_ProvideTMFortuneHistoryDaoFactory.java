/*
 * Resolves TMFortuneHistoryDao for Dagger: the database provider supplies an AppDatabase,
 * DatabaseModule's provideTMFortuneHistoryDao builds the DAO, and a non-null check guards the
 * result.
 */
package com.callalin.tm.data.db;

import com.callalin.tm.data.db.dao.TMFortuneHistoryDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideTMFortuneHistoryDaoFactory implements Factory<TMFortuneHistoryDao> {
  /**
   * The only state; set once in the constructor and read on each get().
   */
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideTMFortuneHistoryDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TMFortuneHistoryDao get() {
    return provideTMFortuneHistoryDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideTMFortuneHistoryDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideTMFortuneHistoryDaoFactory(databaseProvider);
  }

  /**
   * Shared by get() and by callers already holding a database; throws NullPointerException if the
   * module returns null.
   */
  public static TMFortuneHistoryDao provideTMFortuneHistoryDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideTMFortuneHistoryDao(database));
  }
}
