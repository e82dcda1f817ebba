package com.callalin.tm.data.datasource.local;

import com.callalin.tm.data.db.dao.AlarmDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlarmLocalDataSource_Factory implements Factory<AlarmLocalDataSource> {
  // Holds a provider rather than the dao, so the dao is requested only when get() runs, and again
  // on every call.
  private final Provider<AlarmDao> alarmDaoProvider;

  public AlarmLocalDataSource_Factory(Provider<AlarmDao> alarmDaoProvider) {
    this.alarmDaoProvider = alarmDaoProvider;
  }

  @Override
  public AlarmLocalDataSource get() {
    return newInstance(alarmDaoProvider.get());
  }

  public static AlarmLocalDataSource_Factory create(Provider<AlarmDao> alarmDaoProvider) {
    return new AlarmLocalDataSource_Factory(alarmDaoProvider);
  }

  public static AlarmLocalDataSource newInstance(AlarmDao alarmDao) {
    return new AlarmLocalDataSource(alarmDao);
  }
}
