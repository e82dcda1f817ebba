/*
 * Creates TMAlarmManager objects for Dagger from an Android Context and an AlarmLocalDataSource.
 * The annotations record singleton scope and mark the Context as the one bound under the
 * application-context qualifier, but get() itself keeps no instance and builds a new manager each
 * time it runs.
 */
package com.callalin.tm.data.manager;

import android.content.Context;

import com.callalin.tm.data.datasource.local.AlarmLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class TMAlarmManager_Factory implements Factory<TMAlarmManager> {
  /**
   * Supplies the application Context named by the qualifier annotation above; its value is passed
   * first to the constructor, ahead of the alarm data source.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AlarmLocalDataSource> alarmLocalDataSourceProvider;

  public TMAlarmManager_Factory(Provider<Context> contextProvider,
      Provider<AlarmLocalDataSource> alarmLocalDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.alarmLocalDataSourceProvider = alarmLocalDataSourceProvider;
  }

  @Override
  public TMAlarmManager get() {
    return newInstance(contextProvider.get(), alarmLocalDataSourceProvider.get());
  }

  public static TMAlarmManager_Factory create(Provider<Context> contextProvider,
      Provider<AlarmLocalDataSource> alarmLocalDataSourceProvider) {
    return new TMAlarmManager_Factory(contextProvider, alarmLocalDataSourceProvider);
  }

  public static TMAlarmManager newInstance(Context context,
      AlarmLocalDataSource alarmLocalDataSource) {
    return new TMAlarmManager(context, alarmLocalDataSource);
  }
}
