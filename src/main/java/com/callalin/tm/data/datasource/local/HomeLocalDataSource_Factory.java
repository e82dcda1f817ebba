/*
 * Supplies HomeLocalDataSource to Dagger from one HomePref provider. create() stores the provider,
 * get() resolves it, and newInstance calls the constructor with the result.
 */
package com.callalin.tm.data.datasource.local;

import com.callalin.tm.data.pref.HomePref;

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
public final class HomeLocalDataSource_Factory implements Factory<HomeLocalDataSource> {
  private final Provider<HomePref> homePrefProvider;

  public HomeLocalDataSource_Factory(Provider<HomePref> homePrefProvider) {
    this.homePrefProvider = homePrefProvider;
  }

  @Override
  public HomeLocalDataSource get() {
    // The provider is consulted on every call, so each call builds a new HomeLocalDataSource
    // around whatever HomePref it returns.
    return newInstance(homePrefProvider.get());
  }

  public static HomeLocalDataSource_Factory create(Provider<HomePref> homePrefProvider) {
    return new HomeLocalDataSource_Factory(homePrefProvider);
  }

  public static HomeLocalDataSource newInstance(HomePref homePref) {
    return new HomeLocalDataSource(homePref);
  }
}
