/*
 * Builds SplashViewModel instances for Dagger from nine dependencies: the user, version, FAQ,
 * widget, auth, profile and data-table repositories, plus the common-request-data and toy
 * managers. The constructor or create() captures the providers. Each get() resolves all nine and
 * passes them to newInstance, which calls the ViewModel constructor. Each get() call on this
 * factory therefore constructs a new ViewModel.
 */
package com.callalin.tm.ui.viewmodel;

import com.callalin.tm.data.manager.CommonRequestDataManager;
import com.callalin.tm.data.manager.ToyManager;
import com.callalin.tm.data.repository.DataTableRepository;
import com.callalin.tm.data.repository.FAQRepository;
import com.callalin.tm.data.repository.ProfileRepository;
import com.callalin.tm.data.repository.VersionRepository;
import com.callalin.tm.data.repository.WidgetRepository;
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
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * Providers are held rather than instances, so dependency resolution waits until get() runs;
   * each field is assigned once in the constructor.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<VersionRepository> versionRepositoryProvider;

  private final Provider<CommonRequestDataManager> commonRequestDataManagerProvider;

  private final Provider<ToyManager> toyManagerProvider;

  private final Provider<FAQRepository> fAQRepositoryProvider;

  private final Provider<WidgetRepository> widgetRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<DataTableRepository> dataTableRepositoryProvider;

  @Override
  public SplashViewModel get() {
    // Resolution order follows SplashViewModel's constructor: user, version, common request data,
    // toy, FAQ, widget, auth, profile, then data table. A provider that throws stops construction.
    return newInstance(userRepositoryProvider.get(), versionRepositoryProvider.get(), commonRequestDataManagerProvider.get(), toyManagerProvider.get(), fAQRepositoryProvider.get(), widgetRepositoryProvider.get(), authRepositoryProvider.get(), profileRepositoryProvider.get(), dataTableRepositoryProvider.get());
  }

  /**
   * Stores the providers without resolving them, so a null provider is only noticed when get()
   * calls it.
   */
  public SplashViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<VersionRepository> versionRepositoryProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider,
      Provider<ToyManager> toyManagerProvider, Provider<FAQRepository> fAQRepositoryProvider,
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<DataTableRepository> dataTableRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.versionRepositoryProvider = versionRepositoryProvider;
    this.commonRequestDataManagerProvider = commonRequestDataManagerProvider;
    this.toyManagerProvider = toyManagerProvider;
    this.fAQRepositoryProvider = fAQRepositoryProvider;
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.dataTableRepositoryProvider = dataTableRepositoryProvider;
  }

  /**
   * Static route equivalent to the constructor; each call makes a new factory.
   */
  public static SplashViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<VersionRepository> versionRepositoryProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider,
      Provider<ToyManager> toyManagerProvider, Provider<FAQRepository> fAQRepositoryProvider,
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<DataTableRepository> dataTableRepositoryProvider) {
    return new SplashViewModel_Factory(userRepositoryProvider, versionRepositoryProvider, commonRequestDataManagerProvider, toyManagerProvider, fAQRepositoryProvider, widgetRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, dataTableRepositoryProvider);
  }

  /**
   * Constructs the ViewModel from already resolved dependencies. get() funnels through here, so
   * the constructor call exists in one place.
   */
  public static SplashViewModel newInstance(UserRepository userRepository,
      VersionRepository versionRepository,
      CommonRequestDataManager commonRequestDataManager, ToyManager toyManager,
      FAQRepository fAQRepository, WidgetRepository widgetRepository,
      AuthRepository authRepository, ProfileRepository profileRepository,
      DataTableRepository dataTableRepository) {
    // Argument order must follow SplashViewModel's constructor parameter list.
    return new SplashViewModel(userRepository, versionRepository, commonRequestDataManager, toyManager, fAQRepository, widgetRepository, authRepository, profileRepository, dataTableRepository);
  }
}
