/*
 * Builds ImageEditorViewModel instances from a single auth-repository provider. Each get()
 * resolves the provider once and constructs a new view model through newInstance(), with nothing
 * cached between calls.
 */
package com.callalin.tm.ui.viewmodel;

import com.callalin.tm.data.repository.auth.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImageEditorViewModel_Factory implements Factory<ImageEditorViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public ImageEditorViewModel_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ImageEditorViewModel get() {
    // The repository is fetched here rather than when the factory is built, so its provider's
    // scoping decides whether instances share it.
    return newInstance(authRepositoryProvider.get());
  }

  public static ImageEditorViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new ImageEditorViewModel_Factory(authRepositoryProvider);
  }

  public static ImageEditorViewModel newInstance(AuthRepository authRepository) {
    return new ImageEditorViewModel(authRepository);
  }
}
