/*
 * Builds ThemeStudioViewModel instances from three providers, for the CodiRepository,
 * UserRepository and AuthRepository types. The providers are held unresolved and read only when
 * get runs. Every get call therefore asks each provider anew and hands the three results, in
 * constructor order, to newInstance, which calls the view model constructor.
 */
package com.callalin.tm.ui.viewmodel;

import com.callalin.tm.data.repository.CodiRepository;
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
public final class ThemeStudioViewModel_Factory implements Factory<ThemeStudioViewModel> {
  private final Provider<CodiRepository> codiRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public ThemeStudioViewModel_Factory(Provider<CodiRepository> codiRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.codiRepositoryProvider = codiRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ThemeStudioViewModel get() {
    // Arguments are evaluated left to right, so the CodiRepository provider is asked first, then
    // UserRepository, then AuthRepository. If one provider throws, the later ones are never asked
    // and no view model is built.
    return newInstance(codiRepositoryProvider.get(), userRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static ThemeStudioViewModel_Factory create(
      Provider<CodiRepository> codiRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new ThemeStudioViewModel_Factory(codiRepositoryProvider, userRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Parameter order mirrors the ThemeStudioViewModel constructor. Because all three types differ,
   * swapping two arguments would fail to compile rather than misroute a dependency.
   */
  public static ThemeStudioViewModel newInstance(CodiRepository codiRepository,
      UserRepository userRepository, AuthRepository authRepository) {
    return new ThemeStudioViewModel(codiRepository, userRepository, authRepository);
  }
}
