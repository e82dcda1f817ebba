/*
 * Builds MyRoomPublicScopeViewModel for Dagger. The constructor stores three providers. Each get()
 * call takes a widget repository, a user repository and an auth repository from those providers
 * and passes them to newInstance, which calls the view model's constructor. create() is a static
 * alternative to the constructor. newInstance lets a caller that already holds the three
 * repositories skip the providers.
 */
package com.callalin.tm.ui.viewmodel;

import com.callalin.tm.data.repository.WidgetRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;
import com.callalin.tm.data.repository.auth.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyRoomPublicScopeViewModel_Factory implements Factory<MyRoomPublicScopeViewModel> {
  /**
   * The provider is called again on every get(). Whether it returns a shared repository or a fresh
   * one depends on how that repository is bound elsewhere, not on this class.
   */
  private final Provider<WidgetRepository> widgetRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public MyRoomPublicScopeViewModel_Factory(
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public MyRoomPublicScopeViewModel get() {
    // The providers are read in the same order as the view model's constructor parameters. Nothing
    // here caches the result, so each call yields a new MyRoomPublicScopeViewModel.
    return newInstance(widgetRepositoryProvider.get(), userRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static MyRoomPublicScopeViewModel_Factory create(
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new MyRoomPublicScopeViewModel_Factory(widgetRepositoryProvider, userRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Direct construction with no provider lookup. The argument order must match the view model
   * constructor: widget repository, then user repository, then auth repository.
   */
  public static MyRoomPublicScopeViewModel newInstance(WidgetRepository widgetRepository,
      UserRepository userRepository, AuthRepository authRepository) {
    return new MyRoomPublicScopeViewModel(widgetRepository, userRepository, authRepository);
  }
}
