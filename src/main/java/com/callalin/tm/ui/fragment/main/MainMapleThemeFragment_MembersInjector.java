package com.callalin.tm.ui.fragment.main;

import G.g_2;

import com.callalin.tm.data.manager.LocaleManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

@e_2
@r_2
public final class MainMapleThemeFragment_MembersInjector implements g_2<MainMapleThemeFragment> {
  private final c_2<LocaleManager> localeManagerProvider;

  public MainMapleThemeFragment_MembersInjector(c_2<LocaleManager> localeManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
  }

  public static g_2<MainMapleThemeFragment> create(
      c_2<LocaleManager> localeManagerProvider) {
    return new MainMapleThemeFragment_MembersInjector(localeManagerProvider);
  }

  @Override
  public void injectMembers(MainMapleThemeFragment instance) {
    // get() is called on every injection. Nothing checks for null, so its result is stored as is.
    injectLocaleManager(instance, localeManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.ui.fragment.main.MainMapleThemeFragment.localeManager")
  public static void injectLocaleManager(MainMapleThemeFragment instance,
      LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }
}
