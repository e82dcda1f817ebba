/*
 * Builds AlarmListViewModel instances for Dagger and Hilt. It holds one provider for each
 * constructor dependency and resolves all three on every get call. The create method wraps the
 * providers. get pulls a value from each provider and hands them to newInstance, which calls the
 * constructor directly. Nothing is cached here, so each get yields a new view model, while whether
 * the dependencies are shared depends on the providers passed in.
 */
package com.callalin.tm.ui.viewmodel.alarm;

import com.callalin.tm.data.manager.LocaleManager;
import com.callalin.tm.data.manager.TMAlarmManager;
import com.callalin.tm.data.repository.auth.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AlarmListViewModel_Factory implements Factory<AlarmListViewModel> {
  /**
   * Each provider is read lazily, only when get runs, not when the factory is built.
   */
  private final Provider<TMAlarmManager> tmAlarmManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public AlarmListViewModel_Factory(Provider<TMAlarmManager> tmAlarmManagerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.tmAlarmManagerProvider = tmAlarmManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AlarmListViewModel get() {
    // Providers are queried once per call in constructor parameter order: alarm manager, locale
    // manager, then auth repository.
    return newInstance(tmAlarmManagerProvider.get(), localeManagerProvider.get(), authRepositoryProvider.get());
  }

  /**
   * Static entry point used to wire the factory; it only stores the providers and resolves none of
   * them yet.
   */
  public static AlarmListViewModel_Factory create(Provider<TMAlarmManager> tmAlarmManagerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new AlarmListViewModel_Factory(tmAlarmManagerProvider, localeManagerProvider, authRepositoryProvider);
  }

  /**
   * Static so code that already holds the three dependencies can build the view model without a
   * factory or providers.
   */
  public static AlarmListViewModel newInstance(TMAlarmManager tmAlarmManager,
      LocaleManager localeManager, AuthRepository authRepository) {
    return new AlarmListViewModel(tmAlarmManager, localeManager, authRepository);
  }
}
