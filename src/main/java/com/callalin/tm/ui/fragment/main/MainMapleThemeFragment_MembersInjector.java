/*
 * Sets the localeManager field of a MainMapleThemeFragment. create() stores a LocaleManager
 * provider, and injectMembers reads that provider and passes the value to the static setter, which
 * writes the field directly, so the field must stay non-private in this package.
 */
package com.callalin.tm.ui.fragment.main;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.LocaleManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MainMapleThemeFragment_MembersInjector implements MembersInjector<MainMapleThemeFragment> {
  private final Provider<LocaleManager> localeManagerProvider;

  public MainMapleThemeFragment_MembersInjector(Provider<LocaleManager> localeManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
  }

  public static MembersInjector<MainMapleThemeFragment> create(
      Provider<LocaleManager> localeManagerProvider) {
    return new MainMapleThemeFragment_MembersInjector(localeManagerProvider);
  }

  @Override
  public void injectMembers(MainMapleThemeFragment instance) {
    // get() runs on every injection, so the binding's scope, not this class, decides whether
    // instances are shared.
    injectLocaleManager(instance, localeManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.ui.fragment.main.MainMapleThemeFragment.localeManager")
  public static void injectLocaleManager(MainMapleThemeFragment instance,
      LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }
}
