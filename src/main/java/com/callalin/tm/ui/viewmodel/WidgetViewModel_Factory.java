/*
 * Builds WidgetViewModel instances from WidgetRepository and AuthRepository providers. The
 * providers are stored unresolved and read only in get. Each call therefore resolves both again
 * and constructs a new view model.
 */
package com.callalin.tm.ui.viewmodel;

import com.callalin.tm.data.repository.WidgetRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetViewModel_Factory implements Factory<WidgetViewModel> {
  private final Provider<WidgetRepository> widgetRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public WidgetViewModel_Factory(Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public WidgetViewModel get() {
    // The widget provider is asked before the auth provider. If the first one throws, the second
    // is never queried.
    return newInstance(widgetRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static WidgetViewModel_Factory create(Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new WidgetViewModel_Factory(widgetRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Direct constructor call in the WidgetViewModel parameter order, for callers that already hold
   * both repositories.
   */
  public static WidgetViewModel newInstance(WidgetRepository widgetRepository,
      AuthRepository authRepository) {
    return new WidgetViewModel(widgetRepository, authRepository);
  }
}
