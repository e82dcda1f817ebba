/*
 * Provides BgmLibraryDao by taking the AppDatabase from its provider and calling
 * DatabaseModule.INSTANCE.provideBgmLibraryDao, failing fast if that returns null.
 */
package com.callalin.tm.data.db;

import com.callalin.tm.data.db.dao.bgm.BgmLibraryDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideBgmLibraryDaoFactory implements Factory<BgmLibraryDao> {
  /**
   * Held for the factory's lifetime and read afresh in every get(), so the database binding's own
   * scope decides which instance arrives.
   */
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideBgmLibraryDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BgmLibraryDao get() {
    return provideBgmLibraryDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideBgmLibraryDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideBgmLibraryDaoFactory(databaseProvider);
  }

  /**
   * Static variant taking the database directly, with the same null check as get().
   */
  public static BgmLibraryDao provideBgmLibraryDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBgmLibraryDao(database));
  }
}
