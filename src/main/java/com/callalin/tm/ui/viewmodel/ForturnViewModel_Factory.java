/*
 * Builds ForturnViewModel instances from four providers, which supply a user repository, an auth
 * repository, a widget repository and a fortune repository. The constructor or create() only
 * stores the providers. Each get() resolves every provider once and hands the results to
 * newInstance(), which calls the view model's constructor. No instance is cached here, so two
 * get() calls give two distinct view models. Sharing of the underlying repositories is decided by
 * the providers' own scoping.
 */
package com.callalin.tm.ui.viewmodel;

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
public final class ForturnViewModel_Factory implements Factory<ForturnViewModel> {
  /**
   * The providers are kept unresolved so that repositories are fetched at get() time, not at
   * factory construction.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<WidgetRepository> widgetRepositoryProvider;

  private final Provider<FortuneRepository> fortuneRepositoryProvider;

  public ForturnViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<FortuneRepository> fortuneRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.fortuneRepositoryProvider = fortuneRepositoryProvider;
  }

  @Override
  public ForturnViewModel get() {
    // Resolution follows the constructor's order: user, auth, widget, fortune. An exception from
    // any provider stops the call before the view model is created.
    return newInstance(userRepositoryProvider.get(), authRepositoryProvider.get(), widgetRepositoryProvider.get(), fortuneRepositoryProvider.get());
  }

  public static ForturnViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<FortuneRepository> fortuneRepositoryProvider) {
    return new ForturnViewModel_Factory(userRepositoryProvider, authRepositoryProvider, widgetRepositoryProvider, fortuneRepositoryProvider);
  }

  /**
   * Builds a view model directly from already-resolved repositories. get() delegates here, so this
   * is the single construction point.
   */
  public static ForturnViewModel newInstance(UserRepository userRepository,
      AuthRepository authRepository, WidgetRepository widgetRepository,
      FortuneRepository fortuneRepository) {
    return new ForturnViewModel(userRepository, authRepository, widgetRepository, fortuneRepository);
  }
}
