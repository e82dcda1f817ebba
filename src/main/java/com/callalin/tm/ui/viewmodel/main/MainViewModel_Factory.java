/*
 * Builds MainViewModel instances from twelve providers, one for each constructor argument. One of
 * them yields a ToyLocalDataSource rather than a repository. The graph hands the providers to
 * create or the constructor, which keep them in final fields. Each get call then asks every
 * provider for a value, in argument order, and passes the results to newInstance, which calls the
 * MainViewModel constructor. No instance is cached, so each get call returns a new view model,
 * while the dependencies' own providers decide whether those are shared.
 */
package com.callalin.tm.ui.viewmodel.main;

import com.callalin.tm.data.datasource.local.ToyLocalDataSource;
import com.callalin.tm.data.repository.DataTableRepository;
import com.callalin.tm.data.repository.FAQRepository;
import com.callalin.tm.data.repository.FortuneRepository;
import com.callalin.tm.data.repository.FriendRepository;
import com.callalin.tm.data.repository.HomeRepository;
import com.callalin.tm.data.repository.PermissionRepository;
import com.callalin.tm.data.repository.ProfileRepository;
import com.callalin.tm.data.repository.StandbyRepository;
import com.callalin.tm.data.repository.WidgetRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;
import com.callalin.tm.data.repository.auth.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope and qualifier metadata mark an unscoped, unqualified binding, so each request
 * for MainViewModel runs get again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Providers are stored instead of values, so nothing is resolved until get runs, and every get
   * call resolves all twelve again.
   */
  private final Provider<StandbyRepository> standbyRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FriendRepository> friendRepositoryProvider;

  private final Provider<FAQRepository> faqRepositoryProvider;

  private final Provider<WidgetRepository> widgetRepositoryProvider;

  private final Provider<PermissionRepository> permissionRepositoryProvider;

  private final Provider<DataTableRepository> dataTableRepositoryProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ToyLocalDataSource> toyLocalDataSourceProvider;

  private final Provider<FortuneRepository> fortuneRepositoryProvider;

  /**
   * Assigns the providers without checking them, so a null provider only fails, with
   * NullPointerException, once get calls it.
   */
  public MainViewModel_Factory(Provider<StandbyRepository> standbyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<FAQRepository> faqRepositoryProvider,
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<DataTableRepository> dataTableRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ToyLocalDataSource> toyLocalDataSourceProvider,
      Provider<FortuneRepository> fortuneRepositoryProvider) {
    this.standbyRepositoryProvider = standbyRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
    this.faqRepositoryProvider = faqRepositoryProvider;
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.permissionRepositoryProvider = permissionRepositoryProvider;
    this.dataTableRepositoryProvider = dataTableRepositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.toyLocalDataSourceProvider = toyLocalDataSourceProvider;
    this.fortuneRepositoryProvider = fortuneRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Java evaluates these arguments left to right, so the standby repository provider is called
    // first and the fortune repository provider last. If any provider throws, the ones after it
    // are never called and no view model is built.
    return newInstance(standbyRepositoryProvider.get(), userRepositoryProvider.get(), friendRepositoryProvider.get(), faqRepositoryProvider.get(), widgetRepositoryProvider.get(), permissionRepositoryProvider.get(), dataTableRepositoryProvider.get(), homeRepositoryProvider.get(), authRepositoryProvider.get(), profileRepositoryProvider.get(), toyLocalDataSourceProvider.get(), fortuneRepositoryProvider.get());
  }

  /**
   * Works the same as the constructor but as a static method. Each call returns a separate
   * factory.
   */
  public static MainViewModel_Factory create(
      Provider<StandbyRepository> standbyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<FAQRepository> faqRepositoryProvider,
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<DataTableRepository> dataTableRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ToyLocalDataSource> toyLocalDataSourceProvider,
      Provider<FortuneRepository> fortuneRepositoryProvider) {
    return new MainViewModel_Factory(standbyRepositoryProvider, userRepositoryProvider, friendRepositoryProvider, faqRepositoryProvider, widgetRepositoryProvider, permissionRepositoryProvider, dataTableRepositoryProvider, homeRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, toyLocalDataSourceProvider, fortuneRepositoryProvider);
  }

  /**
   * Takes values that are already resolved and passes them unchanged, in the same order, to the
   * MainViewModel constructor, so callers that hold the dependencies can bypass the providers. Any
   * change to the constructor's parameter list must be repeated here, in get and in create, with
   * the positions kept aligned.
   */
  public static MainViewModel newInstance(StandbyRepository standbyRepository,
      UserRepository userRepository, FriendRepository friendRepository,
      FAQRepository faqRepository, WidgetRepository widgetRepository,
      PermissionRepository permissionRepository, DataTableRepository dataTableRepository,
      HomeRepository homeRepository, AuthRepository authRepository,
      ProfileRepository profileRepository, ToyLocalDataSource toyLocalDataSource,
      FortuneRepository fortuneRepository) {
    return new MainViewModel(standbyRepository, userRepository, friendRepository, faqRepository, widgetRepository, permissionRepository, dataTableRepository, homeRepository, authRepository, profileRepository, toyLocalDataSource, fortuneRepository);
  }
}
