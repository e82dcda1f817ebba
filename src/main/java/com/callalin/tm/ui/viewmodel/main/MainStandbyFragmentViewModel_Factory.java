/*
 * Builds MainStandbyFragmentViewModel instances from four providers, one for each constructor
 * argument. create or the constructor stores the providers in final fields without any null check.
 * Each get call asks each provider for one value, in argument order, and passes the results to
 * newInstance, which calls the view model constructor. Nothing is cached, so every get call
 * returns a new view model.
 */
package com.callalin.tm.ui.viewmodel.main;

import com.callalin.tm.data.repository.FAQRepository;
import com.callalin.tm.data.repository.PermissionRepository;
import com.callalin.tm.data.repository.StandbyRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainStandbyFragmentViewModel_Factory implements Factory<MainStandbyFragmentViewModel> {
  private final Provider<StandbyRepository> standbyRepositoryProvider;

  private final Provider<PermissionRepository> permissionRepositoryProvider;

  private final Provider<FAQRepository> faqRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public MainStandbyFragmentViewModel_Factory(
      Provider<StandbyRepository> standbyRepositoryProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<FAQRepository> faqRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.standbyRepositoryProvider = standbyRepositoryProvider;
    this.permissionRepositoryProvider = permissionRepositoryProvider;
    this.faqRepositoryProvider = faqRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public MainStandbyFragmentViewModel get() {
    // Providers are asked left to right, from the standby repository first to the auth repository
    // last. An exception from any one of them stops the rest, and no view model is built.
    return newInstance(standbyRepositoryProvider.get(), permissionRepositoryProvider.get(), faqRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static MainStandbyFragmentViewModel_Factory create(
      Provider<StandbyRepository> standbyRepositoryProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<FAQRepository> faqRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new MainStandbyFragmentViewModel_Factory(standbyRepositoryProvider, permissionRepositoryProvider, faqRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Lets callers that already hold the four values skip the providers. Its parameter order mirrors
   * the view model constructor, so a change to that constructor must be copied here, into get and
   * into create.
   */
  public static MainStandbyFragmentViewModel newInstance(StandbyRepository standbyRepository,
      PermissionRepository permissionRepository, FAQRepository faqRepository,
      AuthRepository authRepository) {
    return new MainStandbyFragmentViewModel(standbyRepository, permissionRepository, faqRepository, authRepository);
  }
}
