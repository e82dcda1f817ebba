/*
 * Builds HomeViewModel objects for Dagger from seven dependencies: four repositories, a locale
 * manager, an alarm manager and a fortune repository. The constructor or create() records one
 * Provider per dependency. get() draws a value from each Provider in the constructor's parameter
 * order and passes them to newInstance. newInstance performs the actual constructor call. No state
 * is kept beyond the Providers, so every get() returns a new view model.
 */
package com.callalin.tm.ui.viewmodel.main;

import com.callalin.tm.data.manager.LocaleManager;
import com.callalin.tm.data.manager.TMAlarmManager;
import com.callalin.tm.data.repository.CodiRepository;
import com.callalin.tm.data.repository.FortuneRepository;
import com.callalin.tm.data.repository.HomeRepository;
import com.callalin.tm.data.repository.WidgetRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * The seven Provider fields are final, are assigned once, and are read only inside get().
   */
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<CodiRepository> codiRepositoryProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<WidgetRepository> widgetRepositoryProvider;

  private final Provider<TMAlarmManager> tmAlarmManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<FortuneRepository> fortuneRepositoryProvider;

  /**
   * Providers are stored but not called, so no manager or repository is created yet. A null
   * Provider is not rejected here and surfaces only when get() runs.
   */
  public HomeViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<CodiRepository> codiRepositoryProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<TMAlarmManager> tmAlarmManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<FortuneRepository> fortuneRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.codiRepositoryProvider = codiRepositoryProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.tmAlarmManagerProvider = tmAlarmManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.fortuneRepositoryProvider = fortuneRepositoryProvider;
  }

  /**
   * Returns a fresh HomeViewModel on each call, built from whatever each Provider supplies at that
   * moment.
   */
  @Override
  public HomeViewModel get() {
    // Arguments are evaluated left to right, so the home repository is fetched first and the
    // fortune repository last. If one Provider throws, the Providers after it are never called.
    return newInstance(homeRepositoryProvider.get(), codiRepositoryProvider.get(), localeManagerProvider.get(), widgetRepositoryProvider.get(), tmAlarmManagerProvider.get(), authRepositoryProvider.get(), fortuneRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, used to wire the factory.
   */
  public static HomeViewModel_Factory create(Provider<HomeRepository> homeRepositoryProvider,
      Provider<CodiRepository> codiRepositoryProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<TMAlarmManager> tmAlarmManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<FortuneRepository> fortuneRepositoryProvider) {
    return new HomeViewModel_Factory(homeRepositoryProvider, codiRepositoryProvider, localeManagerProvider, widgetRepositoryProvider, tmAlarmManagerProvider, authRepositoryProvider, fortuneRepositoryProvider);
  }

  /**
   * Lets callers that already hold all seven dependencies build the view model without Providers.
   * get() also delegates here, so the constructor call has a single site.
   */
  public static HomeViewModel newInstance(HomeRepository homeRepository,
      CodiRepository codiRepository, LocaleManager localeManager,
      WidgetRepository widgetRepository, TMAlarmManager tmAlarmManager,
      AuthRepository authRepository, FortuneRepository fortuneRepository) {
    return new HomeViewModel(homeRepository, codiRepository, localeManager, widgetRepository, tmAlarmManager, authRepository, fortuneRepository);
  }
}
