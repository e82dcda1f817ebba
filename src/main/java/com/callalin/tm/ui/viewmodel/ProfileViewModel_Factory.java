/*
 * Builds ProfileViewModel for Dagger from five repository providers: widget, auth, profile, friend
 * and search ID. The constructor only stores the providers. Each get() call asks every provider
 * for a repository and passes all five to newInstance, which calls the view model's constructor.
 * create() is the static counterpart of the constructor. newInstance lets code that already holds
 * the five repositories build the view model without any providers.
 */
package com.callalin.tm.ui.viewmodel;

import com.callalin.tm.data.repository.FriendRepository;
import com.callalin.tm.data.repository.ProfileRepository;
import com.callalin.tm.data.repository.SearchIdRepository;
import com.callalin.tm.data.repository.WidgetRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Each of the five provider fields is read once per get() call and never during construction. A
   * repository is therefore not requested until a view model is actually built.
   */
  private final Provider<WidgetRepository> widgetRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<FriendRepository> friendRepositoryProvider;

  private final Provider<SearchIdRepository> searchIdRepositoryProvider;

  /**
   * Stores the providers without calling them, so building this factory does not force any
   * repository to exist yet.
   */
  public ProfileViewModel_Factory(Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<SearchIdRepository> searchIdRepositoryProvider) {
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
    this.searchIdRepositoryProvider = searchIdRepositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The five providers are queried in constructor-parameter order: widget, auth, profile,
    // friend, search ID. If one throws, the providers after it are never called. Nothing is
    // cached, so every call produces a new ProfileViewModel.
    return newInstance(widgetRepositoryProvider.get(), authRepositoryProvider.get(), profileRepositoryProvider.get(), friendRepositoryProvider.get(), searchIdRepositoryProvider.get());
  }

  /**
   * A static route to the constructor that takes the same five providers in the same order.
   */
  public static ProfileViewModel_Factory create(
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<SearchIdRepository> searchIdRepositoryProvider) {
    return new ProfileViewModel_Factory(widgetRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, friendRepositoryProvider, searchIdRepositoryProvider);
  }

  /**
   * The parameter order must match the ProfileViewModel constructor exactly, because the arguments
   * are forwarded positionally with no provider lookup.
   */
  public static ProfileViewModel newInstance(WidgetRepository widgetRepository,
      AuthRepository authRepository, ProfileRepository profileRepository,
      FriendRepository friendRepository, SearchIdRepository searchIdRepository) {
    return new ProfileViewModel(widgetRepository, authRepository, profileRepository, friendRepository, searchIdRepository);
  }
}
