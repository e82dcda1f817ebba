/*
 * Builds FileDownloadViewModel instances from four providers, which supply a file-download
 * repository, a background repository, a content repository and an auth repository. The
 * constructor or create() stores the providers. Each get() then pulls one value from every
 * provider and passes them to newInstance(), which calls the view model's constructor. The factory
 * caches nothing, so every get() yields a new view model. Whether the repositories themselves are
 * shared depends only on how their providers are scoped.
 */
package com.callalin.tm.ui.viewmodel;

import com.callalin.tm.data.repository.BackgroundRepository;
import com.callalin.tm.data.repository.ContentRepository;
import com.callalin.tm.data.repository.FileDownloadRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FileDownloadViewModel_Factory implements Factory<FileDownloadViewModel> {
  /**
   * The factory holds providers rather than resolved repositories, so each dependency is looked up
   * when get() runs, not when the factory is built.
   */
  private final Provider<FileDownloadRepository> fileDownloadRepositoryProvider;

  private final Provider<BackgroundRepository> backgroundRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public FileDownloadViewModel_Factory(
      Provider<FileDownloadRepository> fileDownloadRepositoryProvider,
      Provider<BackgroundRepository> backgroundRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.fileDownloadRepositoryProvider = fileDownloadRepositoryProvider;
    this.backgroundRepositoryProvider = backgroundRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public FileDownloadViewModel get() {
    // The providers are called left to right in the constructor's parameter order. A provider that
    // throws aborts the call before any view model exists. Because the four parameter types
    // differ, passing them in the wrong order would fail to compile rather than wire the wrong
    // repository.
    return newInstance(fileDownloadRepositoryProvider.get(), backgroundRepositoryProvider.get(), contentRepositoryProvider.get(), authRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It only stores the four providers and
   * resolves none of them.
   */
  public static FileDownloadViewModel_Factory create(
      Provider<FileDownloadRepository> fileDownloadRepositoryProvider,
      Provider<BackgroundRepository> backgroundRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new FileDownloadViewModel_Factory(fileDownloadRepositoryProvider, backgroundRepositoryProvider, contentRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Builds a view model from repositories the caller has already resolved, bypassing the
   * providers. get() also routes through here, so construction happens in this one place.
   */
  public static FileDownloadViewModel newInstance(
      FileDownloadRepository fileDownloadRepository, BackgroundRepository backgroundRepository,
      ContentRepository contentRepository, AuthRepository authRepository) {
    return new FileDownloadViewModel(fileDownloadRepository, backgroundRepository, contentRepository, authRepository);
  }
}
