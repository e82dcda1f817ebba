package com.callalin.tm.ui.fragment.main;

import G.g_2;

import com.callalin.tm.data.manager.LocaleManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

@e_2
@r_2
public final class MainBgmListFragment_MembersInjector implements g_2<MainBgmListFragment> {
  private final c_2<LocaleManager> localeManagerProvider;

  public MainBgmListFragment_MembersInjector(c_2<LocaleManager> localeManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
  }

  public static g_2<MainBgmListFragment> create(
      c_2<LocaleManager> localeManagerProvider) {
    return new MainBgmListFragment_MembersInjector(localeManagerProvider);
  }

  @Override
  public void injectMembers(MainBgmListFragment instance) {
    // Nothing checks for null: whatever get() returns is stored as is.
    injectLocaleManager(instance, localeManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.ui.fragment.main.MainBgmListFragment.localeManager")
  public static void injectLocaleManager(MainBgmListFragment instance,
      LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }
}
