/*
 * Builds MiniGameViewModel instances from three providers: the mini-game repository, the widget
 * repository and the auth repository. The constructor only saves the providers. Each get()
 * resolves all three in that order and passes them to newInstance, which invokes the view model
 * constructor directly.
 */
package com.callalin.tm.ui.viewmodel.minigame;

import com.callalin.tm.data.repository.WidgetRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;
import com.callalin.tm.data.repository.minigame.MiniGameRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MiniGameViewModel_Factory implements Factory<MiniGameViewModel> {
  private final Provider<MiniGameRepository> miniGameRepositoryProvider;

  private final Provider<WidgetRepository> widgetRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public MiniGameViewModel_Factory(Provider<MiniGameRepository> miniGameRepositoryProvider,
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.miniGameRepositoryProvider = miniGameRepositoryProvider;
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * A new view model is built on every call, and all three providers are consulted again each
   * time. Whether repositories are reused depends on those providers' scopes.
   */
  @Override
  public MiniGameViewModel get() {
    return newInstance(miniGameRepositoryProvider.get(), widgetRepositoryProvider.get(), authRepositoryProvider.get());
  }

  /**
   * Static factory method that wraps the three providers without resolving them. Arguments keep
   * the same order as the constructor.
   */
  public static MiniGameViewModel_Factory create(
      Provider<MiniGameRepository> miniGameRepositoryProvider,
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new MiniGameViewModel_Factory(miniGameRepositoryProvider, widgetRepositoryProvider, authRepositoryProvider);
  }

  /**
   * The order is mini-game repository, widget repository, auth repository, matching the view model
   * constructor. Because the three types differ, a mismatch fails at compile time rather than
   * silently swapping values.
   */
  public static MiniGameViewModel newInstance(MiniGameRepository miniGameRepository,
      WidgetRepository widgetRepository, AuthRepository authRepository) {
    return new MiniGameViewModel(miniGameRepository, widgetRepository, authRepository);
  }
}
