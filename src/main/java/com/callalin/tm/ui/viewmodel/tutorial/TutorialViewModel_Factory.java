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

import i0.c_2;

/**
 * Factory for TutorialViewModel with eight dependencies. Providers are only stored here and
 * queried in get(), so creating the factory builds no repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TutorialViewModel_Factory implements Factory<TutorialViewModel> {
  private final c_2<UserRepository> userRepositoryProvider;

  private final c_2<WidgetRepository> widgetRepositoryProvider;

  private final c_2<ChangeIdRepository> changeIdRepositoryProvider;

  private final c_2<AppStateManager> appStateManagerProvider;

  private final c_2<DataTableRepository> dataTableRepositoryProvider;

  private final c_2<BGMRepository> bgmRepositoryProvider;

  private final c_2<CDNImageRemoteRepository> cdnImageRemoteRepositoryProvider;

  private final c_2<AuthRepository> authRepositoryProvider;

  public TutorialViewModel_Factory(c_2<UserRepository> userRepositoryProvider,
      c_2<WidgetRepository> widgetRepositoryProvider,
      c_2<ChangeIdRepository> changeIdRepositoryProvider,
      c_2<AppStateManager> appStateManagerProvider,
      c_2<DataTableRepository> dataTableRepositoryProvider,
      c_2<BGMRepository> bgmRepositoryProvider,
      c_2<CDNImageRemoteRepository> cdnImageRemoteRepositoryProvider,
      c_2<AuthRepository> authRepositoryProvider) {
    // Plain one-to-one assignment with no checks, so a null provider only surfaces later in get().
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
    // Each call re-queries all eight providers and returns a new view model. Arguments follow the
    // constructor order: user, widget, change id, app state, data table, BGM, CDN image, auth.
    // Because all eight types differ, a wrong order fails to compile.
    return newInstance(userRepositoryProvider.get(), widgetRepositoryProvider.get(), changeIdRepositoryProvider.get(), appStateManagerProvider.get(), dataTableRepositoryProvider.get(), bgmRepositoryProvider.get(), cdnImageRemoteRepositoryProvider.get(), authRepositoryProvider.get());
  }

  /**
   * Static wiring entry whose parameter order is the same as the constructor's.
   */
  public static TutorialViewModel_Factory create(c_2<UserRepository> userRepositoryProvider,
      c_2<WidgetRepository> widgetRepositoryProvider,
      c_2<ChangeIdRepository> changeIdRepositoryProvider,
      c_2<AppStateManager> appStateManagerProvider,
      c_2<DataTableRepository> dataTableRepositoryProvider,
      c_2<BGMRepository> bgmRepositoryProvider,
      c_2<CDNImageRemoteRepository> cdnImageRemoteRepositoryProvider,
      c_2<AuthRepository> authRepositoryProvider) {
    return new TutorialViewModel_Factory(userRepositoryProvider, widgetRepositoryProvider, changeIdRepositoryProvider, appStateManagerProvider, dataTableRepositoryProvider, bgmRepositoryProvider, cdnImageRemoteRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Builds directly from ready instances, bypassing every provider.
   */
  public static TutorialViewModel newInstance(UserRepository userRepository,
      WidgetRepository widgetRepository, ChangeIdRepository changeIdRepository,
      AppStateManager appStateManager, DataTableRepository dataTableRepository,
      BGMRepository bgmRepository, CDNImageRemoteRepository cdnImageRemoteRepository,
      AuthRepository authRepository) {
    return new TutorialViewModel(userRepository, widgetRepository, changeIdRepository, appStateManager, dataTableRepository, bgmRepository, cdnImageRemoteRepository, authRepository);
  }
}
