/*
 * Supplies WidgetBackgroundDao by pulling the AppDatabase from an injected provider and passing it
 * to DatabaseModule.provideWidgetBackgroundDao, which must not return null.
 */
package com.callalin.tm.data.db;

import com.callalin.tm.data.db.dao.WidgetBackgroundDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

/**
 * Empty scope and qualifier metadata: this binding is unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideWidgetBackgroundDaoFactory implements Factory<WidgetBackgroundDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideWidgetBackgroundDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  /**
   * Calls the provider and the module on every request; nothing is kept between calls.
   */
  @Override
  public WidgetBackgroundDao get() {
    return provideWidgetBackgroundDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideWidgetBackgroundDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideWidgetBackgroundDaoFactory(databaseProvider);
  }

  /**
   * checkNotNullFromProvides turns a null module result into NullPointerException.
   */
  public static WidgetBackgroundDao provideWidgetBackgroundDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideWidgetBackgroundDao(database));
  }
}
