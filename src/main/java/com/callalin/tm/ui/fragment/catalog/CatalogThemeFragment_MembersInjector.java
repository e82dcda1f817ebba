/*
 * Sets the localeManager field of a CatalogThemeFragment from a LocaleManager provider. create or
 * the constructor captures the provider once, and each injectMembers call fetches a value and
 * hands it to the static injectLocaleManager, which can also be called directly with any
 * LocaleManager.
 */
package com.callalin.tm.ui.fragment.catalog;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.LocaleManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CatalogThemeFragment_MembersInjector implements MembersInjector<CatalogThemeFragment> {
  private final Provider<LocaleManager> localeManagerProvider;

  public CatalogThemeFragment_MembersInjector(Provider<LocaleManager> localeManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
  }

  public static MembersInjector<CatalogThemeFragment> create(
      Provider<LocaleManager> localeManagerProvider) {
    return new CatalogThemeFragment_MembersInjector(localeManagerProvider);
  }

  @Override
  public void injectMembers(CatalogThemeFragment instance) {
    // get() runs on every injection, so whether two fragments share one LocaleManager depends on
    // how the provider's binding is scoped.
    injectLocaleManager(instance, localeManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.ui.fragment.catalog.CatalogThemeFragment.localeManager")
  public static void injectLocaleManager(CatalogThemeFragment instance,
      LocaleManager localeManager) {
    // The field is written as given, with no null check, and any earlier value is replaced.
    instance.localeManager = localeManager;
  }
}
