/*
 * Builds a BaseActivityViewModel for Dagger from seven dependencies that it holds as providers.
 * The constructor and create only store one provider per dependency and fetch nothing yet. Each
 * get call asks every provider for a value and passes the results to newInstance, which invokes
 * the view model's constructor. Nothing is cached, so every get yields a separate view model.
 * newInstance can also be called directly with dependencies the caller already holds, skipping the
 * providers entirely.
 */
package com.callalin.tm.ui.viewmodel;

import com.callalin.tm.data.manager.AppStateManager;
import com.callalin.tm.data.manager.TMAlarmManager;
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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BaseActivityViewModel_Factory implements Factory<BaseActivityViewModel> {
  /**
   * Providers are kept instead of resolved values, so each dependency is looked up anew whenever a
   * view model is requested.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<WidgetRepository> widgetRepositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<TMAlarmManager> tmAlarmManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<FortuneRepository> fortuneRepositoryProvider;

  private final Provider<BGMRepository> bgmRepositoryProvider;

  public BaseActivityViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<TMAlarmManager> tmAlarmManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<FortuneRepository> fortuneRepositoryProvider,
      Provider<BGMRepository> bgmRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.tmAlarmManagerProvider = tmAlarmManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.fortuneRepositoryProvider = fortuneRepositoryProvider;
    this.bgmRepositoryProvider = bgmRepositoryProvider;
  }

  @Override
  public BaseActivityViewModel get() {
    // A dependency is resolved only when a view model is actually requested. Because Java
    // evaluates arguments left to right, the user repository provider is queried first and the BGM
    // repository provider last.
    return newInstance(userRepositoryProvider.get(), widgetRepositoryProvider.get(), appStateManagerProvider.get(), tmAlarmManagerProvider.get(), authRepositoryProvider.get(), fortuneRepositoryProvider.get(), bgmRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it caches nothing, so two calls give two
   * distinct factories over the same providers.
   */
  public static BaseActivityViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<TMAlarmManager> tmAlarmManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<FortuneRepository> fortuneRepositoryProvider,
      Provider<BGMRepository> bgmRepositoryProvider) {
    return new BaseActivityViewModel_Factory(userRepositoryProvider, widgetRepositoryProvider, appStateManagerProvider, tmAlarmManagerProvider, authRepositoryProvider, fortuneRepositoryProvider, bgmRepositoryProvider);
  }

  /**
   * Nothing is checked here; whatever the caller passes, null included, reaches the view model's
   * constructor unchanged, in the same order as get uses.
   */
  public static BaseActivityViewModel newInstance(UserRepository userRepository,
      WidgetRepository widgetRepository, AppStateManager appStateManager,
      TMAlarmManager tmAlarmManager, AuthRepository authRepository,
      FortuneRepository fortuneRepository, BGMRepository bgmRepository) {
    return new BaseActivityViewModel(userRepository, widgetRepository, appStateManager, tmAlarmManager, authRepository, fortuneRepository, bgmRepository);
  }
}
