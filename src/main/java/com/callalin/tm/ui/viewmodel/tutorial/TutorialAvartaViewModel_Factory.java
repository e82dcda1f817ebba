package com.callalin.tm.ui.viewmodel.tutorial;

import com.callalin.tm.data.repository.WidgetRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import i0.c_2;

/**
 * Factory for TutorialAvartaViewModel. It holds providers rather than instances, so no repository
 * is fetched until a view model is actually built.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TutorialAvartaViewModel_Factory implements Factory<TutorialAvartaViewModel> {
  private final c_2<WidgetRepository> widgetRepositoryProvider;

  private final c_2<AuthRepository> authRepositoryProvider;

  public TutorialAvartaViewModel_Factory(
      c_2<WidgetRepository> widgetRepositoryProvider,
      c_2<AuthRepository> authRepositoryProvider) {
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public TutorialAvartaViewModel get() {
    // Each call asks both providers again and builds a new view model. The widget repository goes
    // first and the auth repository second, matching the constructor.
    return newInstance(widgetRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static TutorialAvartaViewModel_Factory create(
      c_2<WidgetRepository> widgetRepositoryProvider,
      c_2<AuthRepository> authRepositoryProvider) {
    return new TutorialAvartaViewModel_Factory(widgetRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Builds from ready instances without going through the providers.
   */
  public static TutorialAvartaViewModel newInstance(WidgetRepository widgetRepository,
      AuthRepository authRepository) {
    return new TutorialAvartaViewModel(widgetRepository, authRepository);
  }
}
