/*
 * Builds TutorialAvartaViewModel instances by taking a WidgetRepository and an AuthRepository from
 * the two stored providers and passing them to the view model constructor. The static create wraps
 * a pair of providers in a new factory, and newInstance builds a view model from repositories the
 * caller already holds.
 */
package com.callalin.tm.ui.viewmodel.tutorial;

import com.callalin.tm.data.repository.WidgetRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TutorialAvartaViewModel_Factory implements Factory<TutorialAvartaViewModel> {
  private final Provider<WidgetRepository> widgetRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public TutorialAvartaViewModel_Factory(
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public TutorialAvartaViewModel get() {
    // Each call fetches both dependencies and constructs a new view model, because no instance is
    // cached here. The widget-then-auth order must match the constructor's parameter order.
    return newInstance(widgetRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static TutorialAvartaViewModel_Factory create(
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new TutorialAvartaViewModel_Factory(widgetRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Bypasses the providers for callers that already hold both repositories.
   */
  public static TutorialAvartaViewModel newInstance(WidgetRepository widgetRepository,
      AuthRepository authRepository) {
    return new TutorialAvartaViewModel(widgetRepository, authRepository);
  }
}
