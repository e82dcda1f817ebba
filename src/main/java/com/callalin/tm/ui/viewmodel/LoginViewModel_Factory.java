/*
 * Builds LoginViewModel instances from nine providers. They cover the user, widget, auth, BGM and
 * fortune repositories, plus the toy, locale, app state and TMAlarmManager managers. The
 * constructor or create() only stores the providers. Each get() resolves all nine and passes them
 * to newInstance(), which calls the view model's constructor. Nothing is cached, so every get()
 * returns a fresh view model. Whether the repositories and managers are shared across view models
 * depends on the scoping of their providers, not on this factory.
 */
package com.callalin.tm.ui.viewmodel;

import com.callalin.tm.data.manager.AppStateManager;
import com.callalin.tm.data.manager.LocaleManager;
import com.callalin.tm.data.manager.TMAlarmManager;
import com.callalin.tm.data.manager.ToyManager;
import com.callalin.tm.data.repository.BGMRepository;
import com.callalin.tm.data.repository.FortuneRepository;
import com.callalin.tm.data.repository.WidgetRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;
import com.callalin.tm.data.repository.auth.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * All nine fields are providers rather than resolved objects, so each dependency is fetched when
   * get() runs. A provider that is expensive to resolve is therefore paid for on every get(),
   * unless its own scope caches it.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<WidgetRepository> widgetRepositoryProvider;

  private final Provider<ToyManager> toyManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<TMAlarmManager> tmAlarmManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<BGMRepository> bgmRepositoryProvider;

  private final Provider<FortuneRepository> fortuneRepositoryProvider;

  public LoginViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<ToyManager> toyManagerProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<TMAlarmManager> tmAlarmManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<BGMRepository> bgmRepositoryProvider,
      Provider<FortuneRepository> fortuneRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.toyManagerProvider = toyManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.tmAlarmManagerProvider = tmAlarmManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.bgmRepositoryProvider = bgmRepositoryProvider;
    this.fortuneRepositoryProvider = fortuneRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each provider is called exactly once per get(), left to right in the constructor's parameter
    // order: user, widget, toy, locale, app state, alarm, auth, BGM, fortune. If any provider
    // throws, the later ones are not called and no view model is built. Since all nine parameter
    // types are distinct, passing them in the wrong order fails to compile rather than mis-wiring
    // a dependency.
    return newInstance(userRepositoryProvider.get(), widgetRepositoryProvider.get(), toyManagerProvider.get(), localeManagerProvider.get(), appStateManagerProvider.get(), tmAlarmManagerProvider.get(), authRepositoryProvider.get(), bgmRepositoryProvider.get(), fortuneRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor. It takes the same nine providers in the same order and
   * resolves none of them.
   */
  public static LoginViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<ToyManager> toyManagerProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<TMAlarmManager> tmAlarmManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<BGMRepository> bgmRepositoryProvider,
      Provider<FortuneRepository> fortuneRepositoryProvider) {
    return new LoginViewModel_Factory(userRepositoryProvider, widgetRepositoryProvider, toyManagerProvider, localeManagerProvider, appStateManagerProvider, tmAlarmManagerProvider, authRepositoryProvider, bgmRepositoryProvider, fortuneRepositoryProvider);
  }

  /**
   * Constructs a view model from nine dependencies the caller has already resolved, skipping the
   * providers entirely. get() delegates here, so this is the only place the constructor is called.
   */
  public static LoginViewModel newInstance(UserRepository userRepository,
      WidgetRepository widgetRepository, ToyManager toyManager, LocaleManager localeManager,
      AppStateManager appStateManager, TMAlarmManager tmAlarmManager,
      AuthRepository authRepository, BGMRepository bgmRepository,
      FortuneRepository fortuneRepository) {
    return new LoginViewModel(userRepository, widgetRepository, toyManager, localeManager, appStateManager, tmAlarmManager, authRepository, bgmRepository, fortuneRepository);
  }
}
