/*
 * Builds AlarmSettingViewModel instances from four providers: alarm manager, locale manager, CDN
 * image repository and auth repository. create stores the providers without resolving them. get
 * resolves each provider once per call and passes the values to newInstance, which invokes the
 * constructor. A fresh view model comes back on every get, while how often each dependency is
 * recreated is up to its own provider.
 */
package com.callalin.tm.ui.viewmodel.alarm;

import com.callalin.tm.data.manager.LocaleManager;
import com.callalin.tm.data.manager.TMAlarmManager;
import com.callalin.tm.data.repository.CDNImageRemoteRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AlarmSettingViewModel_Factory implements Factory<AlarmSettingViewModel> {
  private final Provider<TMAlarmManager> tmAlarmManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  /**
   * Dependency absent from the list view model's factory, so this is the one extra input the
   * setting screen needs.
   */
  private final Provider<CDNImageRemoteRepository> cdnImageRemoteRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public AlarmSettingViewModel_Factory(Provider<TMAlarmManager> tmAlarmManagerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<CDNImageRemoteRepository> cdnImageRemoteRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.tmAlarmManagerProvider = tmAlarmManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.cdnImageRemoteRepositoryProvider = cdnImageRemoteRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AlarmSettingViewModel get() {
    // Argument order must match the constructor: alarm manager, locale manager, CDN repository,
    // auth repository, because two providers of different types swapped here would fail to
    // compile, not misbehave silently.
    return newInstance(tmAlarmManagerProvider.get(), localeManagerProvider.get(), cdnImageRemoteRepositoryProvider.get(), authRepositoryProvider.get());
  }

  /**
   * Only stores the four providers, and no dependency is created until get is called.
   */
  public static AlarmSettingViewModel_Factory create(Provider<TMAlarmManager> tmAlarmManagerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<CDNImageRemoteRepository> cdnImageRemoteRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new AlarmSettingViewModel_Factory(tmAlarmManagerProvider, localeManagerProvider, cdnImageRemoteRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Static constructor call for callers that already hold all four dependencies, bypassing the
   * providers entirely.
   */
  public static AlarmSettingViewModel newInstance(TMAlarmManager tmAlarmManager,
      LocaleManager localeManager, CDNImageRemoteRepository cdnImageRemoteRepository,
      AuthRepository authRepository) {
    return new AlarmSettingViewModel(tmAlarmManager, localeManager, cdnImageRemoteRepository, authRepository);
  }
}
