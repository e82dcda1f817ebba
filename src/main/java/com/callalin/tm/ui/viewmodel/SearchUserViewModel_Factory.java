package com.callalin.tm.ui.viewmodel;

import com.callalin.tm.data.repository.FriendRepository;
import com.callalin.tm.data.repository.SearchIdRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;
import com.callalin.tm.data.repository.auth.UserRepository;

import dagger.internal.e_2;
import dagger.internal.h;
import dagger.internal.r_2;
import dagger.internal.s_2;

import i0.c_2;

@e_2
@r_2
@s_2
public final class SearchUserViewModel_Factory implements h<SearchUserViewModel> {
  private final c_2<SearchIdRepository> searchIdRepositoryProvider;

  private final c_2<FriendRepository> friendRepositoryProvider;

  private final c_2<UserRepository> userRepositoryProvider;

  private final c_2<AuthRepository> authRepositoryProvider;

  @Override
  public SearchUserViewModel get() {
    // Each call fetches all four dependencies again and returns a new view model. The arguments
    // are positional, so their order must match newInstance.
    return newInstance(searchIdRepositoryProvider.get(), friendRepositoryProvider.get(), userRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public SearchUserViewModel_Factory(c_2<SearchIdRepository> searchIdRepositoryProvider, c_2<FriendRepository> friendRepositoryProvider, c_2<UserRepository> userRepositoryProvider, c_2<AuthRepository> authRepositoryProvider) {
    this.searchIdRepositoryProvider = searchIdRepositoryProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static SearchUserViewModel_Factory create(c_2<SearchIdRepository> searchIdRepositoryProvider,
      c_2<FriendRepository> friendRepositoryProvider,
      c_2<UserRepository> userRepositoryProvider,
      c_2<AuthRepository> authRepositoryProvider) {
    return new SearchUserViewModel_Factory(searchIdRepositoryProvider, friendRepositoryProvider, userRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Passes its arguments straight to the SearchUserViewModel constructor; a change to that
   * constructor's parameters means changing this signature, the fields, the constructor and get()
   * together.
   */
  public static SearchUserViewModel newInstance(SearchIdRepository searchIdRepository,
      FriendRepository friendRepository, UserRepository userRepository,
      AuthRepository authRepository) {
    return new SearchUserViewModel(searchIdRepository, friendRepository, userRepository, authRepository);
  }
}
