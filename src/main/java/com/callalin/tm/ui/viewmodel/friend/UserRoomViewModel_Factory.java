/*
 * Builds UserRoomViewModel objects for Dagger from ten dependencies. The constructor, or the
 * static create(), stores one Provider per dependency. Each get() call asks every Provider for a
 * value in a fixed order and passes the ten results to newInstance, which calls the view model
 * constructor. The factory holds no other state, so whether two view models share a repository
 * object depends only on how each Provider scopes its value.
 */
package com.callalin.tm.ui.viewmodel.friend;

import com.callalin.tm.data.datasource.local.TMItemLocalDataSource;
import com.callalin.tm.data.repository.DataTableRepository;
import com.callalin.tm.data.repository.FAQRepository;
import com.callalin.tm.data.repository.FriendBlockRepository;
import com.callalin.tm.data.repository.FriendRepository;
import com.callalin.tm.data.repository.ProfileRepository;
import com.callalin.tm.data.repository.SearchIdRepository;
import com.callalin.tm.data.repository.WidgetRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;
import com.callalin.tm.data.repository.auth.UserRepository;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty metadata annotations record that the view model has no scope and that no dependency
 * carries a qualifier. Each get() therefore runs a new constructor call rather than returning a
 * cached object.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserRoomViewModel_Factory implements Factory<UserRoomViewModel> {
  /**
   * The ten Provider fields are final, are set once in the constructor, and are read only by
   * get().
   */
  private final Provider<WidgetRepository> widgetRepositoryProvider;

  private final Provider<FriendRepository> friendRepositoryProvider;

  private final Provider<FriendBlockRepository> friendBlockRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DataTableRepository> dataTableRepositoryProvider;

  private final Provider<FAQRepository> faqRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SearchIdRepository> searchIdRepositoryProvider;

  private final Provider<TMItemLocalDataSource> tmItemLocalDataSourceProvider;

  /**
   * No Provider is called or null-checked here, so no dependency is created until get() runs. A
   * missing Provider shows up only at that point.
   */
  public UserRoomViewModel_Factory(Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<FriendBlockRepository> friendBlockRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DataTableRepository> dataTableRepositoryProvider,
      Provider<FAQRepository> faqRepositoryProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SearchIdRepository> searchIdRepositoryProvider,
      Provider<TMItemLocalDataSource> tmItemLocalDataSourceProvider) {
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
    this.friendBlockRepositoryProvider = friendBlockRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dataTableRepositoryProvider = dataTableRepositoryProvider;
    this.faqRepositoryProvider = faqRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.searchIdRepositoryProvider = searchIdRepositoryProvider;
    this.tmItemLocalDataSourceProvider = tmItemLocalDataSourceProvider;
  }

  /**
   * Returns a new UserRoomViewModel on every call, built from whatever each Provider supplies at
   * that moment.
   */
  @Override
  public UserRoomViewModel get() {
    // Java evaluates the arguments left to right, so the widget repository is fetched first and
    // the TMItem local data source last. If any Provider throws, the Providers after it are never
    // called and no view model is built.
    return newInstance(widgetRepositoryProvider.get(), friendRepositoryProvider.get(), friendBlockRepositoryProvider.get(), userRepositoryProvider.get(), dataTableRepositoryProvider.get(), faqRepositoryProvider.get(), authRepositoryProvider.get(), profileRepositoryProvider.get(), searchIdRepositoryProvider.get(), tmItemLocalDataSourceProvider.get());
  }

  /**
   * Static entry point that does the same as the public constructor. Callers can wire the factory
   * without naming the constructor.
   */
  public static UserRoomViewModel_Factory create(
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<FriendBlockRepository> friendBlockRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DataTableRepository> dataTableRepositoryProvider,
      Provider<FAQRepository> faqRepositoryProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SearchIdRepository> searchIdRepositoryProvider,
      Provider<TMItemLocalDataSource> tmItemLocalDataSourceProvider) {
    return new UserRoomViewModel_Factory(widgetRepositoryProvider, friendRepositoryProvider, friendBlockRepositoryProvider, userRepositoryProvider, dataTableRepositoryProvider, faqRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, searchIdRepositoryProvider, tmItemLocalDataSourceProvider);
  }

  /**
   * Builds the view model directly from ready instances and skips the Providers. Because get()
   * goes through this method, the constructor call is written in one place only.
   */
  public static UserRoomViewModel newInstance(WidgetRepository widgetRepository,
      FriendRepository friendRepository, FriendBlockRepository friendBlockRepository,
      UserRepository userRepository, DataTableRepository dataTableRepository,
      FAQRepository faqRepository, AuthRepository authRepository,
      ProfileRepository profileRepository, SearchIdRepository searchIdRepository,
      TMItemLocalDataSource tmItemLocalDataSource) {
    return new UserRoomViewModel(widgetRepository, friendRepository, friendBlockRepository, userRepository, dataTableRepository, faqRepository, authRepository, profileRepository, searchIdRepository, tmItemLocalDataSource);
  }
}
