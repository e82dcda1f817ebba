/*
 * Creates BgmLibraryDetailViewModel instances for Dagger from a BGM repository provider and an
 * auth repository provider, both stored at construction. Each get resolves both providers and
 * hands the values to newInstance, so no view model is reused between calls.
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
public final class BgmLibraryDetailViewModel_Factory implements Factory<BgmLibraryDetailViewModel> {
  private final Provider<BGMRepository> bgmRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public BgmLibraryDetailViewModel_Factory(Provider<BGMRepository> bgmRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.bgmRepositoryProvider = bgmRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public BgmLibraryDetailViewModel get() {
    // The BGM repository is fetched before the auth repository, because arguments are evaluated
    // left to right.
    return newInstance(bgmRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static BgmLibraryDetailViewModel_Factory create(
      Provider<BGMRepository> bgmRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new BgmLibraryDetailViewModel_Factory(bgmRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Direct construction path with the same argument order as get, usable when both repositories
   * are already at hand; it adds no null checks.
   */
  public static BgmLibraryDetailViewModel newInstance(BGMRepository bgmRepository,
      AuthRepository authRepository) {
    return new BgmLibraryDetailViewModel(bgmRepository, authRepository);
  }
}
