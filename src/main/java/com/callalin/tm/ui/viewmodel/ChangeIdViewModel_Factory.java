/*
 * Builds ChangeIdViewModel from four repository providers: user, change id, auth and widget. The
 * providers are stored at construction and read only inside get. get then passes the four values
 * to newInstance, which calls the view model constructor. Each get yields a new view model, since
 * this class caches none.
 */
package com.callalin.tm.ui.viewmodel;

import com.callalin.tm.data.repository.ChangeIdRepository;
import com.callalin.tm.data.repository.WidgetRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;
import com.callalin.tm.data.repository.auth.UserRepository;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChangeIdViewModel_Factory implements Factory<ChangeIdViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ChangeIdRepository> changeIdRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<WidgetRepository> widgetRepositoryProvider;

  public ChangeIdViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ChangeIdRepository> changeIdRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<WidgetRepository> widgetRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.changeIdRepositoryProvider = changeIdRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.widgetRepositoryProvider = widgetRepositoryProvider;
  }

  @Override
  public ChangeIdViewModel get() {
    // Each provider is asked exactly once per call, in constructor order. A failure in one
    // provider stops the call before any later provider is asked.
    return newInstance(userRepositoryProvider.get(), changeIdRepositoryProvider.get(), authRepositoryProvider.get(), widgetRepositoryProvider.get());
  }

  public static ChangeIdViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<ChangeIdRepository> changeIdRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<WidgetRepository> widgetRepositoryProvider) {
    return new ChangeIdViewModel_Factory(userRepositoryProvider, changeIdRepositoryProvider, authRepositoryProvider, widgetRepositoryProvider);
  }

  /**
   * Static entry point that calls the constructor directly. Its parameter order (user, change id,
   * auth, widget) differs from the import order and must match ChangeIdViewModel's constructor.
   */
  public static ChangeIdViewModel newInstance(UserRepository userRepository,
      ChangeIdRepository changeIdRepository, AuthRepository authRepository,
      WidgetRepository widgetRepository) {
    return new ChangeIdViewModel(userRepository, changeIdRepository, authRepository, widgetRepository);
  }
}
