/*
 * Builds MekkuPackageViewModel instances from two providers, one for a content repository and one
 * for an auth repository. The constructor or create() stores them. Each get() resolves both in
 * constructor order and passes them to newInstance(), which calls the view model's constructor.
 * Nothing is cached, so each call returns a new view model, while sharing of the repositories
 * depends on their providers' scoping.
 */
package com.callalin.tm.ui.viewmodel;

import com.callalin.tm.data.repository.ContentRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MekkuPackageViewModel_Factory implements Factory<MekkuPackageViewModel> {
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public MekkuPackageViewModel_Factory(Provider<ContentRepository> contentRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public MekkuPackageViewModel get() {
    // Content is resolved before auth. If the content provider throws, the auth provider is never
    // called and no view model is created.
    return newInstance(contentRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static MekkuPackageViewModel_Factory create(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new MekkuPackageViewModel_Factory(contentRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Builds the view model from already-resolved repositories. get() goes through here too, so
   * construction lives in one place.
   */
  public static MekkuPackageViewModel newInstance(ContentRepository contentRepository,
      AuthRepository authRepository) {
    return new MekkuPackageViewModel(contentRepository, authRepository);
  }
}
