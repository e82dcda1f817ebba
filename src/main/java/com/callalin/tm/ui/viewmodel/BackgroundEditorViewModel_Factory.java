/*
 * Builds BackgroundEditorViewModel from a ContentRepository, a BackgroundRepository and an
 * AuthRepository. Providers are stored at construction. get resolves all three and passes them to
 * newInstance, which calls the ViewModel constructor, so each get returns a new ViewModel.
 */
package com.callalin.tm.ui.viewmodel;

import com.callalin.tm.data.repository.BackgroundRepository;
import com.callalin.tm.data.repository.ContentRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class BackgroundEditorViewModel_Factory implements Factory<BackgroundEditorViewModel> {
  /**
   * Providers are held unresolved, and nothing is fetched until get runs.
   */
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<BackgroundRepository> backgroundRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public BackgroundEditorViewModel_Factory(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<BackgroundRepository> backgroundRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.backgroundRepositoryProvider = backgroundRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public BackgroundEditorViewModel get() {
    // Arguments are fetched left to right, so the ContentRepository provider is asked first. An
    // exception from any provider means no ViewModel is built.
    return newInstance(contentRepositoryProvider.get(), backgroundRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static BackgroundEditorViewModel_Factory create(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<BackgroundRepository> backgroundRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    // Same as the constructor, offered as a static call.
    return new BackgroundEditorViewModel_Factory(contentRepositoryProvider, backgroundRepositoryProvider, authRepositoryProvider);
  }

  public static BackgroundEditorViewModel newInstance(ContentRepository contentRepository,
      BackgroundRepository backgroundRepository, AuthRepository authRepository) {
    // Static, so code that already holds the three objects can build the ViewModel without any
    // providers.
    return new BackgroundEditorViewModel(contentRepository, backgroundRepository, authRepository);
  }
}
