/*
 * Supplies ToyLocalDataSource to Dagger from a ToyUserPref provider and a LocaleManager provider.
 * get() resolves both and passes them to newInstance, which calls the constructor, while create()
 * builds a new factory around the two providers.
 */
package com.callalin.tm.data.datasource.local;

import com.callalin.tm.data.manager.LocaleManager;
import com.callalin.tm.data.pref.ToyUserPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here as metadata. get() itself still builds a new instance
 * on each call, so sharing one instance depends on how the factory is wrapped.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ToyLocalDataSource_Factory implements Factory<ToyLocalDataSource> {
  private final Provider<ToyUserPref> toyUserPrefProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  public ToyLocalDataSource_Factory(Provider<ToyUserPref> toyUserPrefProvider,
      Provider<LocaleManager> localeManagerProvider) {
    this.toyUserPrefProvider = toyUserPrefProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public ToyLocalDataSource get() {
    return newInstance(toyUserPrefProvider.get(), localeManagerProvider.get());
  }

  public static ToyLocalDataSource_Factory create(Provider<ToyUserPref> toyUserPrefProvider,
      Provider<LocaleManager> localeManagerProvider) {
    return new ToyLocalDataSource_Factory(toyUserPrefProvider, localeManagerProvider);
  }

  public static ToyLocalDataSource newInstance(ToyUserPref toyUserPref,
      LocaleManager localeManager) {
    return new ToyLocalDataSource(toyUserPref, localeManager);
  }
}
