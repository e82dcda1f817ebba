/*
 * Builds SearchUserViewModel instances for Dagger from providers of the search-ID, friend, user
 * and auth repositories. The constructor or create() stores the four providers. Each get() call
 * pulls a value from every provider and passes them to newInstance, which calls the ViewModel
 * constructor. Each get() call on this factory therefore constructs a new ViewModel; whether the
 * repositories are shared depends on how their own providers are bound.
 */
package com.callalin.tm.ui.viewmodel;

import com.callalin.tm.data.repository.FriendRepository;
import com.callalin.tm.data.repository.SearchIdRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;
import com.callalin.tm.data.repository.auth.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SearchUserViewModel_Factory implements Factory<SearchUserViewModel> {
  private final Provider<SearchIdRepository> searchIdRepositoryProvider;

  private final Provider<FriendRepository> friendRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  @Override
  public SearchUserViewModel get() {
    // Providers are read in the ViewModel constructor's parameter order: search ID, friend, user,
    // then auth; an exception from any provider stops construction and propagates to the caller.
    return newInstance(searchIdRepositoryProvider.get(), friendRepositoryProvider.get(), userRepositoryProvider.get(), authRepositoryProvider.get());
  }

  /**
   * Stores the providers without resolving or checking them, so a null provider only shows up when
   * get() dereferences it.
   */
  public SearchUserViewModel_Factory(Provider<SearchIdRepository> searchIdRepositoryProvider, Provider<FriendRepository> friendRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<AuthRepository> authRepositoryProvider) {
    this.searchIdRepositoryProvider = searchIdRepositoryProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static SearchUserViewModel_Factory create(Provider<SearchIdRepository> searchIdRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new SearchUserViewModel_Factory(searchIdRepositoryProvider, friendRepositoryProvider, userRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Takes already resolved repositories, so code holding instances rather than providers can build
   * the ViewModel exactly as get() does.
   */
  public static SearchUserViewModel newInstance(SearchIdRepository searchIdRepository,
      FriendRepository friendRepository, UserRepository userRepository,
      AuthRepository authRepository) {
    return new SearchUserViewModel(searchIdRepository, friendRepository, userRepository, authRepository);
  }
}
