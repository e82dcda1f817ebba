package com.callalin.tm.ui.fragment.catalog;

import G.g_2;

import com.callalin.tm.data.manager.LocaleManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

@e_2
@r_2
public final class CatalogThemeFragment_MembersInjector implements g_2<CatalogThemeFragment> {
  private final c_2<LocaleManager> localeManagerProvider;

  public CatalogThemeFragment_MembersInjector(c_2<LocaleManager> localeManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
  }

  public static g_2<CatalogThemeFragment> create(
      c_2<LocaleManager> localeManagerProvider) {
    return new CatalogThemeFragment_MembersInjector(localeManagerProvider);
  }

  @Override
  public void injectMembers(CatalogThemeFragment instance) {
    // The provider's get() is called again on every injectMembers call, and no value is kept here.
    injectLocaleManager(instance, localeManagerProvider.get());
  }

  /**
   * This string names the field the setter writes, so keep it in step if the field is renamed.
   */
  @InjectedFieldSignature("com.callalin.tm.ui.fragment.catalog.CatalogThemeFragment.localeManager")
  public static void injectLocaleManager(CatalogThemeFragment instance,
      LocaleManager localeManager) {
    // The field is assigned directly, so localeManager must stay non-private in
    // CatalogThemeFragment.
    instance.localeManager = localeManager;
  }
}
