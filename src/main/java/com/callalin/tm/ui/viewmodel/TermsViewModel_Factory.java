/*
 * Builds TermsViewModel instances from an AuthRepository provider. The provider is stored
 * unresolved at construction and read only inside get. Each get call therefore asks the provider
 * again and constructs a new view model around whatever it returns.
 */
package com.callalin.tm.ui.viewmodel;

import com.callalin.tm.data.repository.auth.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TermsViewModel_Factory implements Factory<TermsViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public TermsViewModel_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public TermsViewModel get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static TermsViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new TermsViewModel_Factory(authRepositoryProvider);
  }

  /**
   * Direct constructor call with no provider involved, for callers that already hold an
   * AuthRepository.
   */
  public static TermsViewModel newInstance(AuthRepository authRepository) {
    return new TermsViewModel(authRepository);
  }
}
