/*
 * Builds SettingAccountViewModel instances for Dagger from eleven dependencies: the user, widget,
 * codi, auth, BGM, profile and fortune repositories, plus the toy, locale, app-state and TMAlarm
 * managers. The providers are captured once, through the constructor or create(). Each get()
 * resolves all of them and hands the results to newInstance, which calls the ViewModel
 * constructor. Each get() call on this factory therefore constructs a new ViewModel.
 */
package com.callalin.tm.ui.viewmodel;

import com.callalin.tm.data.manager.AppStateManager;
import com.callalin.tm.data.manager.LocaleManager;
import com.callalin.tm.data.manager.TMAlarmManager;
import com.callalin.tm.data.manager.ToyManager;
import com.callalin.tm.data.repository.BGMRepository;
import com.callalin.tm.data.repository.CodiRepository;
import com.callalin.tm.data.repository.FortuneRepository;
import com.callalin.tm.data.repository.ProfileRepository;
import com.callalin.tm.data.repository.WidgetRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;
import com.callalin.tm.data.repository.auth.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SettingAccountViewModel_Factory implements Factory<SettingAccountViewModel> {
  /**
   * Each provider field is final and set once in the constructor. The factory holds providers
   * rather than instances, so dependency lookup waits until get() runs.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<WidgetRepository> widgetRepositoryProvider;

  private final Provider<CodiRepository> codiRepositoryProvider;

  private final Provider<ToyManager> toyManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<TMAlarmManager> tmAlarmManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<BGMRepository> bgmRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<FortuneRepository> fortuneRepositoryProvider;

  @Override
  public SettingAccountViewModel get() {
    // Every provider is resolved on each call, in the exact order of SettingAccountViewModel's
    // constructor parameters. Any exception thrown by a provider stops construction and propagates
    // to the caller.
    return newInstance(userRepositoryProvider.get(), widgetRepositoryProvider.get(), codiRepositoryProvider.get(), toyManagerProvider.get(), localeManagerProvider.get(), appStateManagerProvider.get(), tmAlarmManagerProvider.get(), authRepositoryProvider.get(), bgmRepositoryProvider.get(), profileRepositoryProvider.get(), fortuneRepositoryProvider.get());
  }

  /**
   * Stores the eleven providers without resolving or checking them, so a null provider only
   * surfaces when get() dereferences it.
   */
  public SettingAccountViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<CodiRepository> codiRepositoryProvider, Provider<ToyManager> toyManagerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<TMAlarmManager> tmAlarmManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<BGMRepository> bgmRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<FortuneRepository> fortuneRepositoryProvider) {
    // Assignment order mirrors the parameter list. Nothing is resolved yet, so the order here has
    // no effect on behaviour.
    this.userRepositoryProvider = userRepositoryProvider;
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.codiRepositoryProvider = codiRepositoryProvider;
    this.toyManagerProvider = toyManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.tmAlarmManagerProvider = tmAlarmManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.bgmRepositoryProvider = bgmRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.fortuneRepositoryProvider = fortuneRepositoryProvider;
  }

  /**
   * Static route equivalent to the constructor. It returns a new factory on each call rather than
   * a shared one.
   */
  public static SettingAccountViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<CodiRepository> codiRepositoryProvider, Provider<ToyManager> toyManagerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<TMAlarmManager> tmAlarmManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<BGMRepository> bgmRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<FortuneRepository> fortuneRepositoryProvider) {
    return new SettingAccountViewModel_Factory(userRepositoryProvider, widgetRepositoryProvider, codiRepositoryProvider, toyManagerProvider, localeManagerProvider, appStateManagerProvider, tmAlarmManagerProvider, authRepositoryProvider, bgmRepositoryProvider, profileRepositoryProvider, fortuneRepositoryProvider);
  }

  /**
   * Builds the ViewModel straight from resolved instances, bypassing the providers. get()
   * delegates here, so a change to the ViewModel constructor needs only this call updated within
   * the class.
   */
  public static SettingAccountViewModel newInstance(UserRepository userRepository,
      WidgetRepository widgetRepository, CodiRepository codiRepository, ToyManager toyManager,
      LocaleManager localeManager, AppStateManager appStateManager,
      TMAlarmManager tmAlarmManager, AuthRepository authRepository, BGMRepository bgmRepository,
      ProfileRepository profileRepository, FortuneRepository fortuneRepository) {
    // Argument order must follow SettingAccountViewModel's constructor; AuthRepository sits
    // eighth, after the managers, not beside UserRepository.
    return new SettingAccountViewModel(userRepository, widgetRepository, codiRepository, toyManager, localeManager, appStateManager, tmAlarmManager, authRepository, bgmRepository, profileRepository, fortuneRepository);
  }
}
