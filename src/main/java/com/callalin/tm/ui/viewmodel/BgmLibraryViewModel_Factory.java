/*
 * Builds BgmLibraryViewModel instances for Dagger from two stored providers, one for the BGM
 * repository and one for the auth repository. A get call resolves both and calls newInstance,
 * creating a new view model every time.
 */
package com.callalin.tm.ui.viewmodel;

import com.callalin.tm.data.repository.BGMRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BgmLibraryViewModel_Factory implements Factory<BgmLibraryViewModel> {
  private final Provider<BGMRepository> bgmRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public BgmLibraryViewModel_Factory(Provider<BGMRepository> bgmRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.bgmRepositoryProvider = bgmRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public BgmLibraryViewModel get() {
    // Resolution happens per request, not at factory construction, with the BGM repository fetched
    // before the auth repository.
    return newInstance(bgmRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static BgmLibraryViewModel_Factory create(Provider<BGMRepository> bgmRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new BgmLibraryViewModel_Factory(bgmRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Same argument order as get; lets a caller build the view model directly, with no checks on the
   * two repositories passed in.
   */
  public static BgmLibraryViewModel newInstance(BGMRepository bgmRepository,
      AuthRepository authRepository) {
    return new BgmLibraryViewModel(bgmRepository, authRepository);
  }
}
