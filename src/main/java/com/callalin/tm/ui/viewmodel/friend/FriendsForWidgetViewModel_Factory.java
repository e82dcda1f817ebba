/*
 * Builds FriendsForWidgetViewModel when one input, the isSlotSelectMode flag, is only known at
 * call time. Five repositories come from providers held by the factory, while the caller passes
 * the flag into get. get places the flag fourth in the constructor call, between the user and auth
 * repositories. The class does not implement Dagger's Factory, because it needs that extra
 * argument; FriendsForWidgetViewModel_Factory_Impl exposes it through the view model's Factory
 * interface.
 */
package com.callalin.tm.ui.viewmodel.friend;

import com.callalin.tm.data.repository.FriendBlockRepository;
import com.callalin.tm.data.repository.FriendRepository;
import com.callalin.tm.data.repository.WidgetRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;
import com.callalin.tm.data.repository.auth.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FriendsForWidgetViewModel_Factory {
  /**
   * The providers stay unresolved until get, so repositories are fetched per view model rather
   * than when the factory is built.
   */
  private final Provider<WidgetRepository> widgetRepositoryProvider;

  private final Provider<FriendRepository> friendRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Listed last here and last in the constructor call, although the flag and auth repository come
   * before it.
   */
  private final Provider<FriendBlockRepository> friendBlockRepositoryProvider;

  public FriendsForWidgetViewModel_Factory(Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<FriendBlockRepository> friendBlockRepositoryProvider) {
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.friendBlockRepositoryProvider = friendBlockRepositoryProvider;
  }

  /**
   * Every call yields a new view model with freshly resolved repositories. For example, get(true)
   * followed by get(false) returns two separate instances that differ in the flag.
   */
  public FriendsForWidgetViewModel get(boolean isSlotSelectMode) {
    return newInstance(widgetRepositoryProvider.get(), friendRepositoryProvider.get(), userRepositoryProvider.get(), isSlotSelectMode, authRepositoryProvider.get(), friendBlockRepositoryProvider.get());
  }

  public static FriendsForWidgetViewModel_Factory create(
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<FriendBlockRepository> friendBlockRepositoryProvider) {
    return new FriendsForWidgetViewModel_Factory(widgetRepositoryProvider, friendRepositoryProvider, userRepositoryProvider, authRepositoryProvider, friendBlockRepositoryProvider);
  }

  /**
   * Follows the constructor's parameter order, not the field order. The flag sits in position four
   * and the friend-block repository in position six, so both lists must change together if the
   * constructor changes.
   */
  public static FriendsForWidgetViewModel newInstance(WidgetRepository widgetRepository,
      FriendRepository friendRepository, UserRepository userRepository, boolean isSlotSelectMode,
      AuthRepository authRepository, FriendBlockRepository friendBlockRepository) {
    return new FriendsForWidgetViewModel(widgetRepository, friendRepository, userRepository, isSlotSelectMode, authRepository, friendBlockRepository);
  }
}
