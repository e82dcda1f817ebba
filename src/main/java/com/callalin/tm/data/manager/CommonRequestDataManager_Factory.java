/*
 * Builds CommonRequestDataManager objects for Dagger from three providers: a toy local data
 * source, a TMPrefManager and a LocaleManager. get() draws one value from each provider and hands
 * them to newInstance, which calls the constructor; create is a static alternative to the
 * constructor for wiring the factory.
 */
package com.callalin.tm.data.manager;

import com.callalin.tm.data.datasource.local.ToyLocalDataSource;
import com.callalin.tm.data.pref.TMPrefManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonRequestDataManager_Factory implements Factory<CommonRequestDataManager> {
  private final Provider<ToyLocalDataSource> toyLocalDataSourceProvider;

  private final Provider<TMPrefManager> tmPrefManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  public CommonRequestDataManager_Factory(Provider<ToyLocalDataSource> toyLocalDataSourceProvider,
      Provider<TMPrefManager> tmPrefManagerProvider, Provider<LocaleManager> localeManagerProvider) {
    this.toyLocalDataSourceProvider = toyLocalDataSourceProvider;
    this.tmPrefManagerProvider = tmPrefManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried in the order toy data
   * source, preferences, locale; each call yields a new manager.
   */
  @Override
  public CommonRequestDataManager get() {
    return newInstance(toyLocalDataSourceProvider.get(), tmPrefManagerProvider.get(), localeManagerProvider.get());
  }

  public static CommonRequestDataManager_Factory create(
      Provider<ToyLocalDataSource> toyLocalDataSourceProvider,
      Provider<TMPrefManager> tmPrefManagerProvider, Provider<LocaleManager> localeManagerProvider) {
    return new CommonRequestDataManager_Factory(toyLocalDataSourceProvider, tmPrefManagerProvider, localeManagerProvider);
  }

  /**
   * Direct construction path that skips the providers; the caller must supply the three
   * dependencies itself, in constructor order.
   */
  public static CommonRequestDataManager newInstance(ToyLocalDataSource toyLocalDataSource,
      TMPrefManager tmPrefManager, LocaleManager localeManager) {
    return new CommonRequestDataManager(toyLocalDataSource, tmPrefManager, localeManager);
  }
}
