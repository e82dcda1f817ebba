/*
 * Builds BgmViewModel objects for Dagger from three dependencies. The Providers are stored at
 * construction and read only in get(). get() fetches the BGM, widget and auth repositories in that
 * order and passes them to newInstance. Each call yields a new view model.
 */
package com.callalin.tm.ui.viewmodel.main;

import com.callalin.tm.data.repository.BGMRepository;
import com.callalin.tm.data.repository.WidgetRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BgmViewModel_Factory implements Factory<BgmViewModel> {
  private final Provider<BGMRepository> bgmRepositoryProvider;

  private final Provider<WidgetRepository> widgetRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Stores the Providers without calling them. create() below reaches the same result through a
   * static call.
   */
  public BgmViewModel_Factory(Provider<BGMRepository> bgmRepositoryProvider,
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.bgmRepositoryProvider = bgmRepositoryProvider;
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public BgmViewModel get() {
    // Arguments are evaluated left to right. If the BGM Provider throws, the widget and auth
    // Providers are never called.
    return newInstance(bgmRepositoryProvider.get(), widgetRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static BgmViewModel_Factory create(Provider<BGMRepository> bgmRepositoryProvider,
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new BgmViewModel_Factory(bgmRepositoryProvider, widgetRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Constructs the view model directly from ready instances. get() also goes through here, so the
   * constructor call is written once.
   */
  public static BgmViewModel newInstance(BGMRepository bgmRepository,
      WidgetRepository widgetRepository, AuthRepository authRepository) {
    return new BgmViewModel(bgmRepository, widgetRepository, authRepository);
  }
}
