/*
 * Builds ThemeFriendViewModel for Dagger from four repository providers: friend, friend block,
 * user and auth. The factory from create keeps them unresolved. get resolves all four on each call
 * and passes them to newInstance, which calls the constructor in that same order. Because the four
 * types differ, a reorder fails to compile rather than silently swapping dependencies, but the
 * fields, constructor, create and newInstance must still agree.
 */
package com.callalin.tm.ui.viewmodel.friend;

import com.callalin.tm.data.repository.FriendBlockRepository;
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
public final class ThemeFriendViewModel_Factory implements Factory<ThemeFriendViewModel> {
  /**
   * Holds providers rather than instances, so each get can receive whatever the bindings return at
   * that moment, fresh or shared depending on their scope.
   */
  private final Provider<FriendRepository> friendRepositoryProvider;

  private final Provider<FriendBlockRepository> friendBlockRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Assigns the providers without validating them. A null provider fails only later, inside get.
   */
  public ThemeFriendViewModel_Factory(Provider<FriendRepository> friendRepositoryProvider,
      Provider<FriendBlockRepository> friendBlockRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.friendRepositoryProvider = friendRepositoryProvider;
    this.friendBlockRepositoryProvider = friendBlockRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * Resolves the providers left to right (friend, friend block, user, auth) and returns a new view
   * model on every call.
   */
  @Override
  public ThemeFriendViewModel get() {
    return newInstance(friendRepositoryProvider.get(), friendBlockRepositoryProvider.get(), userRepositoryProvider.get(), authRepositoryProvider.get());
  }

  /**
   * Creates a new factory each time, equivalent to the public constructor with the same four
   * providers.
   */
  public static ThemeFriendViewModel_Factory create(Provider<FriendRepository> friendRepositoryProvider,
      Provider<FriendBlockRepository> friendBlockRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new ThemeFriendViewModel_Factory(friendRepositoryProvider, friendBlockRepositoryProvider, userRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Direct construction path for a caller that already holds the four repositories, skipping the
   * providers entirely.
   */
  public static ThemeFriendViewModel newInstance(FriendRepository friendRepository,
      FriendBlockRepository friendBlockRepository, UserRepository userRepository,
      AuthRepository authRepository) {
    return new ThemeFriendViewModel(friendRepository, friendBlockRepository, userRepository, authRepository);
  }
}
