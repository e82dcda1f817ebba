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

import dagger.internal.e_2;
import dagger.internal.h;
import dagger.internal.r_2;
import dagger.internal.s_2;

import i0.c_2;

@e_2
@r_2
@s_2
public final class SplashViewModel_Factory implements h<SplashViewModel> {
  private final c_2<UserRepository> userRepositoryProvider;

  private final c_2<VersionRepository> versionRepositoryProvider;

  private final c_2<CommonRequestDataManager> commonRequestDataManagerProvider;

  private final c_2<ToyManager> toyManagerProvider;

  private final c_2<FAQRepository> fAQRepositoryProvider;

  private final c_2<WidgetRepository> widgetRepositoryProvider;

  private final c_2<AuthRepository> authRepositoryProvider;

  private final c_2<ProfileRepository> profileRepositoryProvider;

  private final c_2<DataTableRepository> dataTableRepositoryProvider;

  @Override
  public SplashViewModel get() {
    // Each call fetches all nine dependencies again and returns a new view model. The order must
    // match newInstance; because every type is distinct, a reordering shows up as a compile error.
    return newInstance(userRepositoryProvider.get(), versionRepositoryProvider.get(), commonRequestDataManagerProvider.get(), toyManagerProvider.get(), fAQRepositoryProvider.get(), widgetRepositoryProvider.get(), authRepositoryProvider.get(), profileRepositoryProvider.get(), dataTableRepositoryProvider.get());
  }

  public SplashViewModel_Factory(c_2<UserRepository> userRepositoryProvider,
      c_2<VersionRepository> versionRepositoryProvider,
      c_2<CommonRequestDataManager> commonRequestDataManagerProvider,
      c_2<ToyManager> toyManagerProvider, c_2<FAQRepository> fAQRepositoryProvider,
      c_2<WidgetRepository> widgetRepositoryProvider,
      c_2<AuthRepository> authRepositoryProvider,
      c_2<ProfileRepository> profileRepositoryProvider,
      c_2<DataTableRepository> dataTableRepositoryProvider) {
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
   * Static counterpart of the constructor; the holders must arrive in this order, the same order
   * the fields are read in get().
   */
  public static SplashViewModel_Factory create(c_2<UserRepository> userRepositoryProvider,
      c_2<VersionRepository> versionRepositoryProvider,
      c_2<CommonRequestDataManager> commonRequestDataManagerProvider,
      c_2<ToyManager> toyManagerProvider, c_2<FAQRepository> fAQRepositoryProvider,
      c_2<WidgetRepository> widgetRepositoryProvider,
      c_2<AuthRepository> authRepositoryProvider,
      c_2<ProfileRepository> profileRepositoryProvider,
      c_2<DataTableRepository> dataTableRepositoryProvider) {
    return new SplashViewModel_Factory(userRepositoryProvider, versionRepositoryProvider, commonRequestDataManagerProvider, toyManagerProvider, fAQRepositoryProvider, widgetRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, dataTableRepositoryProvider);
  }

  /**
   * Passes its arguments straight to the SplashViewModel constructor; a change there means
   * updating this signature, the fields, the constructor, create() and get() together.
   */
  public static SplashViewModel newInstance(UserRepository userRepository,
      VersionRepository versionRepository,
      CommonRequestDataManager commonRequestDataManager, ToyManager toyManager,
      FAQRepository fAQRepository, WidgetRepository widgetRepository,
      AuthRepository authRepository, ProfileRepository profileRepository,
      DataTableRepository dataTableRepository) {
    return new SplashViewModel(userRepository, versionRepository, commonRequestDataManager, toyManager, fAQRepository, widgetRepository, authRepository, profileRepository, dataTableRepository);
  }
}
