package com.callalin.tm.data.db;

import com.callalin.tm.data.db.dao.TMItemDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import i0.c_2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideTMItemDaoFactory implements Factory<TMItemDao> {
  private final c_2<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideTMItemDaoFactory(c_2<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TMItemDao get() {
    // The database is resolved on every call and the module builds the DAO each time. This class
    // caches nothing.
    return provideTMItemDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideTMItemDaoFactory create(
      c_2<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideTMItemDaoFactory(databaseProvider);
  }

  public static TMItemDao provideTMItemDao(AppDatabase database) {
    // Static, taking the database directly. A null from the module method throws
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideTMItemDao(database));
  }
}
