package com.callalin.tm.ui.viewmodel.minigame;

import com.callalin.tm.data.repository.auth.AuthRepository;
import com.callalin.tm.data.repository.minigame.MiniGameJrBalrogRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import i0.c_2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MiniGameJrBalrogViewModel_Factory implements Factory<MiniGameJrBalrogViewModel> {
  /**
   * Dependencies are stored unread and only fetched inside get(), so building the factory never
   * touches the repositories.
   */
  private final c_2<MiniGameJrBalrogRepository> miniGameJrBalrogRepositoryProvider;

  private final c_2<AuthRepository> authRepositoryProvider;

  public MiniGameJrBalrogViewModel_Factory(
      c_2<MiniGameJrBalrogRepository> miniGameJrBalrogRepositoryProvider,
      c_2<AuthRepository> authRepositoryProvider) {
    this.miniGameJrBalrogRepositoryProvider = miniGameJrBalrogRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public MiniGameJrBalrogViewModel get() {
    // Every call builds a new ViewModel and reads both sources again; nothing is cached here.
    return newInstance(miniGameJrBalrogRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static MiniGameJrBalrogViewModel_Factory create(
      c_2<MiniGameJrBalrogRepository> miniGameJrBalrogRepositoryProvider,
      c_2<AuthRepository> authRepositoryProvider) {
    return new MiniGameJrBalrogViewModel_Factory(miniGameJrBalrogRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Argument order must follow the MiniGameJrBalrogViewModel constructor; callers may pass
   * instances directly and skip the sources.
   */
  public static MiniGameJrBalrogViewModel newInstance(
      MiniGameJrBalrogRepository miniGameJrBalrogRepository, AuthRepository authRepository) {
    return new MiniGameJrBalrogViewModel(miniGameJrBalrogRepository, authRepository);
  }
}
