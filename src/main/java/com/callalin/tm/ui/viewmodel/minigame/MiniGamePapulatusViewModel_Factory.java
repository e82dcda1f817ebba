/*
 * Builds MiniGamePapulatusViewModel instances from two providers, one for the Papulatus mini-game
 * repository and one for the auth repository. The constructor only keeps the providers. get()
 * resolves both of them at call time and hands the results to newInstance, which calls the view
 * model constructor.
 */
package com.callalin.tm.ui.viewmodel.minigame;

import com.callalin.tm.data.repository.auth.AuthRepository;
import com.callalin.tm.data.repository.minigame.MiniGamePapulatusRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MiniGamePapulatusViewModel_Factory implements Factory<MiniGamePapulatusViewModel> {
  private final Provider<MiniGamePapulatusRepository> miniGamePapulatusRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public MiniGamePapulatusViewModel_Factory(
      Provider<MiniGamePapulatusRepository> miniGamePapulatusRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.miniGamePapulatusRepositoryProvider = miniGamePapulatusRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * Every call resolves both providers anew and returns a fresh view model. Any sharing of
   * repository instances comes from the providers' scoping, not from this factory.
   */
  @Override
  public MiniGamePapulatusViewModel get() {
    return newInstance(miniGamePapulatusRepositoryProvider.get(), authRepositoryProvider.get());
  }

  /**
   * Static creation path used instead of the public constructor. It just stores the providers.
   */
  public static MiniGamePapulatusViewModel_Factory create(
      Provider<MiniGamePapulatusRepository> miniGamePapulatusRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new MiniGamePapulatusViewModel_Factory(miniGamePapulatusRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Parameters follow the view model constructor's order: Papulatus repository, then auth
   * repository. Reordering either side alone breaks compilation.
   */
  public static MiniGamePapulatusViewModel newInstance(
      MiniGamePapulatusRepository miniGamePapulatusRepository, AuthRepository authRepository) {
    return new MiniGamePapulatusViewModel(miniGamePapulatusRepository, authRepository);
  }
}
