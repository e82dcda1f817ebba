/*
 * Builds BackgroundPreviewViewModel from a BackgroundRepository and an AuthRepository. The
 * constructor or create stores the two providers. get resolves them and passes the values to
 * newInstance, which calls the ViewModel constructor, so every get returns a new instance.
 */
package com.callalin.tm.ui.viewmodel;

import com.callalin.tm.data.repository.BackgroundRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class BackgroundPreviewViewModel_Factory implements Factory<BackgroundPreviewViewModel> {
  /**
   * The provider is stored rather than its value, delaying resolution until get.
   */
  private final Provider<BackgroundRepository> backgroundRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public BackgroundPreviewViewModel_Factory(
      Provider<BackgroundRepository> backgroundRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.backgroundRepositoryProvider = backgroundRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public BackgroundPreviewViewModel get() {
    // BackgroundRepository is fetched before AuthRepository, since Java evaluates arguments left
    // to right. If either provider throws, no ViewModel is built.
    return newInstance(backgroundRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static BackgroundPreviewViewModel_Factory create(
      Provider<BackgroundRepository> backgroundRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new BackgroundPreviewViewModel_Factory(backgroundRepositoryProvider, authRepositoryProvider);
  }

  public static BackgroundPreviewViewModel newInstance(BackgroundRepository backgroundRepository,
      AuthRepository authRepository) {
    // Static, so a ViewModel can be built from existing objects without any providers.
    return new BackgroundPreviewViewModel(backgroundRepository, authRepository);
  }
}
