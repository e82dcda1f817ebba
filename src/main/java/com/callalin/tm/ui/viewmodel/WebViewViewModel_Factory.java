/*
 * Builds WebViewViewModel instances from three providers: BackgroundRepository,
 * RealTimeDataBaseRepository and AuthRepository. The constructor only stores the providers, so
 * nothing is resolved until get is called. Each get resolves all three again and passes them
 * through newInstance to the view model constructor, producing a new instance per call.
 */
package com.callalin.tm.ui.viewmodel;

import com.callalin.tm.data.repository.BackgroundRepository;
import com.callalin.tm.data.repository.RealTimeDataBaseRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebViewViewModel_Factory implements Factory<WebViewViewModel> {
  private final Provider<BackgroundRepository> backgroundRepositoryProvider;

  private final Provider<RealTimeDataBaseRepository> realTimeDataBaseRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Only stores the providers; any failure in resolving a repository surfaces later, at get time,
   * not here.
   */
  public WebViewViewModel_Factory(Provider<BackgroundRepository> backgroundRepositoryProvider,
      Provider<RealTimeDataBaseRepository> realTimeDataBaseRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.backgroundRepositoryProvider = backgroundRepositoryProvider;
    this.realTimeDataBaseRepositoryProvider = realTimeDataBaseRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public WebViewViewModel get() {
    // The providers are asked left to right, background first and auth last. An exception from an
    // earlier provider prevents the later ones from being queried.
    return newInstance(backgroundRepositoryProvider.get(), realTimeDataBaseRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static WebViewViewModel_Factory create(
      Provider<BackgroundRepository> backgroundRepositoryProvider,
      Provider<RealTimeDataBaseRepository> realTimeDataBaseRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new WebViewViewModel_Factory(backgroundRepositoryProvider, realTimeDataBaseRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Mirrors the WebViewViewModel constructor's parameter order. It can be called directly with
   * ready-made repositories, skipping providers entirely.
   */
  public static WebViewViewModel newInstance(BackgroundRepository backgroundRepository,
      RealTimeDataBaseRepository realTimeDataBaseRepository, AuthRepository authRepository) {
    return new WebViewViewModel(backgroundRepository, realTimeDataBaseRepository, authRepository);
  }
}
