/*
 * Creates LocaleManager objects for Dagger, each built around the LocaleLocalDatasource obtained
 * from the single held provider.
 */
package com.callalin.tm.data.manager;

import com.callalin.tm.data.datasource.local.LocaleLocalDatasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocaleManager_Factory implements Factory<LocaleManager> {
  private final Provider<LocaleLocalDatasource> localeLocalDatasourceProvider;

  public LocaleManager_Factory(Provider<LocaleLocalDatasource> localeLocalDatasourceProvider) {
    this.localeLocalDatasourceProvider = localeLocalDatasourceProvider;
  }

  /**
   * Resolves the data source through the provider on every call and wraps it in a new
   * LocaleManager, so this factory keeps no instance of its own.
   */
  @Override
  public LocaleManager get() {
    return newInstance(localeLocalDatasourceProvider.get());
  }

  public static LocaleManager_Factory create(
      Provider<LocaleLocalDatasource> localeLocalDatasourceProvider) {
    return new LocaleManager_Factory(localeLocalDatasourceProvider);
  }

  /**
   * Usable without a provider when a data source is already at hand.
   */
  public static LocaleManager newInstance(LocaleLocalDatasource localeLocalDatasource) {
    return new LocaleManager(localeLocalDatasource);
  }
}
