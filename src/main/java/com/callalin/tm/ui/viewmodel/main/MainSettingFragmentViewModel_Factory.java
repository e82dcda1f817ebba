/*
 * Builds MainSettingFragmentViewModel instances for the dependency graph from fourteen providers,
 * one for each constructor argument. The graph passes the providers to create or the constructor,
 * which keep them in final fields. Each later call to get pulls one value from every provider and
 * hands them to newInstance, which calls the view model constructor. Nothing is cached here, so
 * every get call yields a new view model. Whether the dependencies themselves are shared is left
 * to each provider.
 */
package com.callalin.tm.ui.viewmodel.main;

import com.callalin.tm.data.manager.AppStateManager;
import com.callalin.tm.data.manager.LocaleManager;
import com.callalin.tm.data.manager.TMAlarmManager;
import com.callalin.tm.data.manager.ToyManager;
import com.callalin.tm.data.repository.BGMRepository;
import com.callalin.tm.data.repository.CharacterRepository;
import com.callalin.tm.data.repository.FAQRepository;
import com.callalin.tm.data.repository.FortuneRepository;
import com.callalin.tm.data.repository.PermissionRepository;
import com.callalin.tm.data.repository.ProfileRepository;
import com.callalin.tm.data.repository.StandbyRepository;
import com.callalin.tm.data.repository.WidgetRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;
import com.callalin.tm.data.repository.auth.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope and qualifier metadata mark this binding as unscoped and unqualified, so the
 * graph comes back to this factory whenever a MainSettingFragmentViewModel is requested.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainSettingFragmentViewModel_Factory implements Factory<MainSettingFragmentViewModel> {
  /**
   * Providers are kept instead of resolved values, so each dependency is fetched at the moment get
   * builds a view model, not when the factory is created.
   */
  private final Provider<StandbyRepository> standbyRepositoryProvider;

  private final Provider<PermissionRepository> permissionRepositoryProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<WidgetRepository> widgetRepositoryProvider;

  private final Provider<ToyManager> toyManagerProvider;

  private final Provider<CharacterRepository> characterRepositoryProvider;

  private final Provider<FAQRepository> faqRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<BGMRepository> bgmRepositoryProvider;

  private final Provider<TMAlarmManager> tmAlarmManagerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<FortuneRepository> fortuneRepositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Stores each provider without checking it, so a null provider is only noticed when get calls it
   * and throws NullPointerException. The parameters come in the same order as in create, and each
   * one feeds the field of the same name.
   */
  public MainSettingFragmentViewModel_Factory(
      Provider<StandbyRepository> standbyRepositoryProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<LocaleManager> localeManagerProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<ToyManager> toyManagerProvider,
      Provider<CharacterRepository> characterRepositoryProvider,
      Provider<FAQRepository> faqRepositoryProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<BGMRepository> bgmRepositoryProvider,
      Provider<TMAlarmManager> tmAlarmManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<FortuneRepository> fortuneRepositoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.standbyRepositoryProvider = standbyRepositoryProvider;
    this.permissionRepositoryProvider = permissionRepositoryProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.toyManagerProvider = toyManagerProvider;
    this.characterRepositoryProvider = characterRepositoryProvider;
    this.faqRepositoryProvider = faqRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.bgmRepositoryProvider = bgmRepositoryProvider;
    this.tmAlarmManagerProvider = tmAlarmManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.fortuneRepositoryProvider = fortuneRepositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public MainSettingFragmentViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in the listed
    // order, from the standby repository first to the app state manager last. If one of them
    // throws, the later providers are never called and no view model is built.
    return newInstance(standbyRepositoryProvider.get(), permissionRepositoryProvider.get(), localeManagerProvider.get(), userRepositoryProvider.get(), widgetRepositoryProvider.get(), toyManagerProvider.get(), characterRepositoryProvider.get(), faqRepositoryProvider.get(), authRepositoryProvider.get(), bgmRepositoryProvider.get(), tmAlarmManagerProvider.get(), profileRepositoryProvider.get(), fortuneRepositoryProvider.get(), appStateManagerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. It returns a new factory on each
   * call, so two calls with the same providers give two separate factories that behave alike.
   */
  public static MainSettingFragmentViewModel_Factory create(
      Provider<StandbyRepository> standbyRepositoryProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<LocaleManager> localeManagerProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<ToyManager> toyManagerProvider,
      Provider<CharacterRepository> characterRepositoryProvider,
      Provider<FAQRepository> faqRepositoryProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<BGMRepository> bgmRepositoryProvider,
      Provider<TMAlarmManager> tmAlarmManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<FortuneRepository> fortuneRepositoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new MainSettingFragmentViewModel_Factory(standbyRepositoryProvider, permissionRepositoryProvider, localeManagerProvider, userRepositoryProvider, widgetRepositoryProvider, toyManagerProvider, characterRepositoryProvider, faqRepositoryProvider, authRepositoryProvider, bgmRepositoryProvider, tmAlarmManagerProvider, profileRepositoryProvider, fortuneRepositoryProvider, appStateManagerProvider);
  }

  /**
   * Builds the view model straight from values that are already resolved, without any provider, so
   * callers that hold the dependencies can skip get. The arguments go to the
   * MainSettingFragmentViewModel constructor unchanged and in the same order. Adding, removing or
   * reordering a constructor parameter therefore means changing this signature, get and create
   * together.
   */
  public static MainSettingFragmentViewModel newInstance(StandbyRepository standbyRepository,
      PermissionRepository permissionRepository, LocaleManager localeManager,
      UserRepository userRepository, WidgetRepository widgetRepository, ToyManager toyManager,
      CharacterRepository characterRepository, FAQRepository faqRepository,
      AuthRepository authRepository, BGMRepository bgmRepository, TMAlarmManager tmAlarmManager,
      ProfileRepository profileRepository, FortuneRepository fortuneRepository,
      AppStateManager appStateManager) {
    return new MainSettingFragmentViewModel(standbyRepository, permissionRepository, localeManager, userRepository, widgetRepository, toyManager, characterRepository, faqRepository, authRepository, bgmRepository, tmAlarmManager, profileRepository, fortuneRepository, appStateManager);
  }
}
