/*
 * Builds FriendViewModel for Dagger by holding one Provider per constructor dependency and
 * resolving them only when an instance is requested. A component can keep the factory returned by
 * create and call get, which pulls a fresh value from each provider on every call. It can instead
 * call newInstance directly with repositories it already holds. The argument order must match
 * FriendViewModel's constructor exactly: friend repository, user repository, then auth repository.
 */
package com.callalin.tm.ui.viewmodel.friend;

import com.callalin.tm.data.repository.FriendRepository;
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
public final class FriendViewModel_Factory implements Factory<FriendViewModel> {
  /**
   * The providers are stored unresolved, so no repository is looked up until get runs.
   */
  private final Provider<FriendRepository> friendRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public FriendViewModel_Factory(Provider<FriendRepository> friendRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.friendRepositoryProvider = friendRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * Each call resolves the three providers left to right and constructs a new view model. Whether
   * the repositories are shared between view models depends on the scope of their own bindings,
   * not on this factory.
   */
  @Override
  public FriendViewModel get() {
    return newInstance(friendRepositoryProvider.get(), userRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static FriendViewModel_Factory create(
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new FriendViewModel_Factory(friendRepositoryProvider, userRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Takes ready repositories and skips the providers entirely, so a caller that already owns the
   * dependencies can build the view model without wrapping them.
   */
  public static FriendViewModel newInstance(FriendRepository friendRepository,
      UserRepository userRepository, AuthRepository authRepository) {
    return new FriendViewModel(friendRepository, userRepository, authRepository);
  }
}
