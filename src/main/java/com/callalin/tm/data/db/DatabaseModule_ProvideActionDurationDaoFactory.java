/*
 * Supplies an ActionDurationDao to Dagger by pulling an AppDatabase from the injected provider and
 * passing it to DatabaseModule's provide method, rejecting a null result.
 */
package com.callalin.tm.data.db;

import com.callalin.tm.data.db.dao.ActionDurationDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideActionDurationDaoFactory implements Factory<ActionDurationDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideActionDurationDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  /**
   * Each call asks the provider for the database again and keeps nothing itself; the empty scope
   * metadata marks this binding as unscoped.
   */
  @Override
  public ActionDurationDao get() {
    return provideActionDurationDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideActionDurationDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideActionDurationDaoFactory(databaseProvider);
  }

  /**
   * Static path for a caller that already holds the database; checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static ActionDurationDao provideActionDurationDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideActionDurationDao(database));
  }
}
