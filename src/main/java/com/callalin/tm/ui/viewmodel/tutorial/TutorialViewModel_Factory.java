/*
 * Builds TutorialViewModel instances from eight dependencies held in stored providers:
 * UserRepository, WidgetRepository, ChangeIdRepository, AppStateManager, DataTableRepository,
 * BGMRepository, CDNImageRemoteRepository and AuthRepository. The constructor and the static
 * create only capture the providers, and nothing is fetched from them until get runs. newInstance
 * is the single place that calls the view model constructor, so get and any direct caller share
 * one argument order.
 */
package com.callalin.tm.ui.viewmodel.tutorial;

import com.callalin.tm.data.manager.AppStateManager;
import com.callalin.tm.data.repository.BGMRepository;
import com.callalin.tm.data.repository.CDNImageRemoteRepository;
import com.callalin.tm.data.repository.ChangeIdRepository;
import com.callalin.tm.data.repository.DataTableRepository;
import com.callalin.tm.data.repository.WidgetRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;
import com.callalin.tm.data.repository.auth.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TutorialViewModel_Factory implements Factory<TutorialViewModel> {
  /**
   * Every provider field is final and is read once per get call, so a factory stays bound to the
   * set of providers it was given.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<WidgetRepository> widgetRepositoryProvider;

  private final Provider<ChangeIdRepository> changeIdRepositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<DataTableRepository> dataTableRepositoryProvider;

  private final Provider<BGMRepository> bgmRepositoryProvider;

  private final Provider<CDNImageRemoteRepository> cdnImageRemoteRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Parameters here, in create and in newInstance are positional. All eight types differ, so
   * swapping two fails to compile, but the order must still match the view model constructor.
   */
  public TutorialViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<ChangeIdRepository> changeIdRepositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<DataTableRepository> dataTableRepositoryProvider,
      Provider<BGMRepository> bgmRepositoryProvider,
      Provider<CDNImageRemoteRepository> cdnImageRemoteRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.changeIdRepositoryProvider = changeIdRepositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.dataTableRepositoryProvider = dataTableRepositoryProvider;
    this.bgmRepositoryProvider = bgmRepositoryProvider;
    this.cdnImageRemoteRepositoryProvider = cdnImageRemoteRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public TutorialViewModel get() {
    // Fetches the eight dependencies left to right in argument order, so a provider that throws
    // stops construction before any later provider is read. Each call yields a new
    // TutorialViewModel, because no result is stored.
    return newInstance(userRepositoryProvider.get(), widgetRepositoryProvider.get(), changeIdRepositoryProvider.get(), appStateManagerProvider.get(), dataTableRepositoryProvider.get(), bgmRepositoryProvider.get(), cdnImageRemoteRepositoryProvider.get(), authRepositoryProvider.get());
  }

  /**
   * Returns a fresh factory on every call, unlike the key factories in this package, which hand
   * out one holder instance.
   */
  public static TutorialViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<ChangeIdRepository> changeIdRepositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<DataTableRepository> dataTableRepositoryProvider,
      Provider<BGMRepository> bgmRepositoryProvider,
      Provider<CDNImageRemoteRepository> cdnImageRemoteRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new TutorialViewModel_Factory(userRepositoryProvider, widgetRepositoryProvider, changeIdRepositoryProvider, appStateManagerProvider, dataTableRepositoryProvider, bgmRepositoryProvider, cdnImageRemoteRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold all eight dependencies; no provider is
   * involved.
   */
  public static TutorialViewModel newInstance(UserRepository userRepository,
      WidgetRepository widgetRepository, ChangeIdRepository changeIdRepository,
      AppStateManager appStateManager, DataTableRepository dataTableRepository,
      BGMRepository bgmRepository, CDNImageRemoteRepository cdnImageRemoteRepository,
      AuthRepository authRepository) {
    return new TutorialViewModel(userRepository, widgetRepository, changeIdRepository, appStateManager, dataTableRepository, bgmRepository, cdnImageRemoteRepository, authRepository);
  }
}
