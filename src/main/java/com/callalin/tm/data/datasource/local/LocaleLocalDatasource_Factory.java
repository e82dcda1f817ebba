/*
 * Supplies LocaleLocalDatasource to Dagger from a LocalePref provider and an AppStatePref
 * provider. The constructor or create() stores both providers, and they are resolved only in
 * get(). get() passes the results to newInstance, which calls the LocaleLocalDatasource
 * constructor.
 */
package com.callalin.tm.data.datasource.local;

import com.callalin.tm.data.pref.AppStatePref;
import com.callalin.tm.data.pref.LocalePref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocaleLocalDatasource_Factory implements Factory<LocaleLocalDatasource> {
  private final Provider<LocalePref> localePrefProvider;

  private final Provider<AppStatePref> appStatePrefProvider;

  public LocaleLocalDatasource_Factory(Provider<LocalePref> localePrefProvider,
      Provider<AppStatePref> appStatePrefProvider) {
    this.localePrefProvider = localePrefProvider;
    this.appStatePrefProvider = appStatePrefProvider;
  }

  @Override
  public LocaleLocalDatasource get() {
    // LocalePref is resolved before AppStatePref because Java evaluates arguments left to right. A
    // failure in either stops construction, and a new data source is made on every call.
    return newInstance(localePrefProvider.get(), appStatePrefProvider.get());
  }

  public static LocaleLocalDatasource_Factory create(Provider<LocalePref> localePrefProvider,
      Provider<AppStatePref> appStatePrefProvider) {
    return new LocaleLocalDatasource_Factory(localePrefProvider, appStatePrefProvider);
  }

  public static LocaleLocalDatasource newInstance(LocalePref localePref,
      AppStatePref appStatePref) {
    return new LocaleLocalDatasource(localePref, appStatePref);
  }
}
