/*
 * Builds MiniGameJrBalrogViewModel instances for the dependency graph from two providers, one for
 * the JrBalrog mini-game repository and one for the auth repository. The constructor only stores
 * the providers. Dependencies are pulled from them when get() runs, and newInstance then passes
 * them to the view model constructor.
 */
package com.callalin.tm.ui.viewmodel.minigame;

import com.callalin.tm.data.repository.auth.AuthRepository;
import com.callalin.tm.data.repository.minigame.MiniGameJrBalrogRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MiniGameJrBalrogViewModel_Factory implements Factory<MiniGameJrBalrogViewModel> {
  private final Provider<MiniGameJrBalrogRepository> miniGameJrBalrogRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public MiniGameJrBalrogViewModel_Factory(
      Provider<MiniGameJrBalrogRepository> miniGameJrBalrogRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.miniGameJrBalrogRepositoryProvider = miniGameJrBalrogRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * Each call asks both providers again and constructs a new view model. Whether the repositories
   * are shared between calls depends on how those providers are scoped, not on this factory.
   */
  @Override
  public MiniGameJrBalrogViewModel get() {
    return newInstance(miniGameJrBalrogRepositoryProvider.get(), authRepositoryProvider.get());
  }

  /**
   * Static entry point used in place of the constructor. It only wraps the two providers and
   * resolves nothing yet.
   */
  public static MiniGameJrBalrogViewModel_Factory create(
      Provider<MiniGameJrBalrogRepository> miniGameJrBalrogRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new MiniGameJrBalrogViewModel_Factory(miniGameJrBalrogRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Argument order must match the view model constructor: mini-game repository first, auth
   * repository second.
   */
  public static MiniGameJrBalrogViewModel newInstance(
      MiniGameJrBalrogRepository miniGameJrBalrogRepository, AuthRepository authRepository) {
    return new MiniGameJrBalrogViewModel(miniGameJrBalrogRepository, authRepository);
  }
}
