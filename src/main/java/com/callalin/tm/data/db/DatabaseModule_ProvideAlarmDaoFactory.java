/*
 * Builds an AlarmDao for Dagger: get() fetches the AppDatabase from its provider and hands it to
 * DatabaseModule.INSTANCE.provideAlarmDao.
 */
package com.callalin.tm.data.db;

import com.callalin.tm.data.db.dao.AlarmDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideAlarmDaoFactory implements Factory<AlarmDao> {
  /**
   * Source of the database on every get(); the factory keeps no other state.
   */
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideAlarmDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AlarmDao get() {
    return provideAlarmDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideAlarmDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideAlarmDaoFactory(databaseProvider);
  }

  /**
   * Static entry that skips the provider; a null from the module method ends in
   * NullPointerException instead of being injected.
   */
  public static AlarmDao provideAlarmDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAlarmDao(database));
  }
}
