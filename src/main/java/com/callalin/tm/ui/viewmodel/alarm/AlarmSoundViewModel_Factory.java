/*
 * Builds AlarmSoundViewModel in two steps. The first is constructor injection of an application
 * context, the BGM repository and the auth repository. The second is field injection of the alarm
 * media player manager. get runs both steps on each call, so the returned object already has its
 * manager field set.
 */
package com.callalin.tm.ui.viewmodel.alarm;

import android.content.Context;

import com.callalin.tm.data.repository.BGMRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;
import com.callalin.tm.util.AlarmMediaPlayerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier recorded here means the Context dependency is the one bound under
 * ApplicationContext.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class AlarmSoundViewModel_Factory implements Factory<AlarmSoundViewModel> {
  /**
   * Supplies the application-qualified context, not an activity context, per the qualifier
   * metadata.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BGMRepository> bgmRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Used only for the field injection step after construction, not passed to the constructor.
   */
  private final Provider<AlarmMediaPlayerManager> alarmMediaPlayerManagerProvider;

  public AlarmSoundViewModel_Factory(Provider<Context> contextProvider,
      Provider<BGMRepository> bgmRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AlarmMediaPlayerManager> alarmMediaPlayerManagerProvider) {
    this.contextProvider = contextProvider;
    this.bgmRepositoryProvider = bgmRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.alarmMediaPlayerManagerProvider = alarmMediaPlayerManagerProvider;
  }

  @Override
  public AlarmSoundViewModel get() {
    // Step one builds the object from the three constructor dependencies.
    AlarmSoundViewModel instance = newInstance(contextProvider.get(), bgmRepositoryProvider.get(), authRepositoryProvider.get());
    // Step two must follow construction, because the field is written after the constructor
    // returns and so the injected manager is not available during construction.
    AlarmSoundViewModel_MembersInjector.injectAlarmMediaPlayerManager(instance, alarmMediaPlayerManagerProvider.get());
    return instance;
  }

  public static AlarmSoundViewModel_Factory create(Provider<Context> contextProvider,
      Provider<BGMRepository> bgmRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AlarmMediaPlayerManager> alarmMediaPlayerManagerProvider) {
    return new AlarmSoundViewModel_Factory(contextProvider, bgmRepositoryProvider, authRepositoryProvider, alarmMediaPlayerManagerProvider);
  }

  /**
   * Performs construction only, so a caller using this directly gets a view model whose media
   * player manager has not been injected and must call injectAlarmMediaPlayerManager itself.
   */
  public static AlarmSoundViewModel newInstance(Context context, BGMRepository bgmRepository,
      AuthRepository authRepository) {
    return new AlarmSoundViewModel(context, bgmRepository, authRepository);
  }
}
