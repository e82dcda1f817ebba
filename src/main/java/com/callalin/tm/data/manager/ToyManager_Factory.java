/*
 * Builds ToyManager objects for Dagger from a ToyLocalDataSource and a LocaleManager, each drawn
 * from its own provider when get() runs and then passed to newInstance.
 */
package com.callalin.tm.data.manager;

import com.callalin.tm.data.datasource.local.ToyLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToyManager_Factory implements Factory<ToyManager> {
  private final Provider<ToyLocalDataSource> toyLocalDataSourceProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  public ToyManager_Factory(Provider<ToyLocalDataSource> toyLocalDataSourceProvider,
      Provider<LocaleManager> localeManagerProvider) {
    this.toyLocalDataSourceProvider = toyLocalDataSourceProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  /**
   * Queries the data source provider before the locale provider, matching the constructor's
   * parameter order; a new ToyManager results from every call.
   */
  @Override
  public ToyManager get() {
    return newInstance(toyLocalDataSourceProvider.get(), localeManagerProvider.get());
  }

  public static ToyManager_Factory create(Provider<ToyLocalDataSource> toyLocalDataSourceProvider,
      Provider<LocaleManager> localeManagerProvider) {
    return new ToyManager_Factory(toyLocalDataSourceProvider, localeManagerProvider);
  }

  /**
   * Takes the two dependencies directly, bypassing the providers, for callers that already hold
   * them.
   */
  public static ToyManager newInstance(ToyLocalDataSource toyLocalDataSource,
      LocaleManager localeManager) {
    return new ToyManager(toyLocalDataSource, localeManager);
  }
}
