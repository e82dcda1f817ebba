/*
 * Builds PhoneNumberFriendsListViewModel for Dagger from two stored providers. Each get() call
 * fetches a phone repository and an auth repository and hands them to newInstance, which calls the
 * view model's constructor. create() mirrors the constructor as a static method, and newInstance
 * serves callers that already hold both repositories.
 */
package com.callalin.tm.ui.viewmodel;

import com.callalin.tm.data.repository.PhoneRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhoneNumberFriendsListViewModel_Factory implements Factory<PhoneNumberFriendsListViewModel> {
  /**
   * Queried on each get(). This class does not decide whether the repository is shared or fresh.
   */
  private final Provider<PhoneRepository> phoneRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public PhoneNumberFriendsListViewModel_Factory(
      Provider<PhoneRepository> phoneRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.phoneRepositoryProvider = phoneRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public PhoneNumberFriendsListViewModel get() {
    // The phone repository is read before the auth repository, matching the constructor parameter
    // order. No caching happens here, so each call returns a new view model.
    return newInstance(phoneRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static PhoneNumberFriendsListViewModel_Factory create(
      Provider<PhoneRepository> phoneRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new PhoneNumberFriendsListViewModel_Factory(phoneRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Bypasses the providers entirely. The arguments go straight to the
   * PhoneNumberFriendsListViewModel constructor in the same order.
   */
  public static PhoneNumberFriendsListViewModel newInstance(PhoneRepository phoneRepository,
      AuthRepository authRepository) {
    return new PhoneNumberFriendsListViewModel(phoneRepository, authRepository);
  }
}
