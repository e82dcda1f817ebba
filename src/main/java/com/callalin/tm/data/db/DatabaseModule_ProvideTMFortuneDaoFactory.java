/*
 * Supplies TMFortuneDao by fetching the AppDatabase from its provider and passing it to
 * DatabaseModule.INSTANCE.provideTMFortuneDao, rejecting null.
 */
package com.callalin.tm.data.db;

import com.callalin.tm.data.db.dao.TMFortuneDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideTMFortuneDaoFactory implements Factory<TMFortuneDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideTMFortuneDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  /**
   * No memoization: each get() repeats the provider lookup and the module call.
   */
  @Override
  public TMFortuneDao get() {
    return provideTMFortuneDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideTMFortuneDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideTMFortuneDaoFactory(databaseProvider);
  }

  /**
   * Callable directly with a database; a null return from the module method becomes a
   * NullPointerException rather than a null injection.
   */
  public static TMFortuneDao provideTMFortuneDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideTMFortuneDao(database));
  }
}
