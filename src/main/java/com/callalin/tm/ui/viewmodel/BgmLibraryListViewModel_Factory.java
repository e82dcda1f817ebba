/*
 * Produces BgmLibraryListViewModel objects for Dagger. The factory keeps a BGM repository provider
 * and an auth repository provider. Every get pulls fresh values from both and passes them to
 * newInstance, so each request gets its own view model.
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
public final class BgmLibraryListViewModel_Factory implements Factory<BgmLibraryListViewModel> {
  private final Provider<BGMRepository> bgmRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public BgmLibraryListViewModel_Factory(Provider<BGMRepository> bgmRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.bgmRepositoryProvider = bgmRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public BgmLibraryListViewModel get() {
    // Both providers are queried at request time, BGM repository first, since Java evaluates
    // arguments left to right.
    return newInstance(bgmRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static BgmLibraryListViewModel_Factory create(
      Provider<BGMRepository> bgmRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new BgmLibraryListViewModel_Factory(bgmRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Plain constructor call for callers that already hold the two repositories; any null given is
   * passed on unchecked.
   */
  public static BgmLibraryListViewModel newInstance(BGMRepository bgmRepository,
      AuthRepository authRepository) {
    return new BgmLibraryListViewModel(bgmRepository, authRepository);
  }
}
