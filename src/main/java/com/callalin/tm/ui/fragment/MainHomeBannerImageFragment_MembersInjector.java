package com.callalin.tm.ui.fragment;

import G.g_2;

import com.callalin.tm.data.manager.LocaleManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

@e_2
@r_2
public final class MainHomeBannerImageFragment_MembersInjector implements g_2<MainHomeBannerImageFragment> {
  private final c_2<LocaleManager> localeManagerProvider;

  public MainHomeBannerImageFragment_MembersInjector(
      c_2<LocaleManager> localeManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
  }

  public static g_2<MainHomeBannerImageFragment> create(
      c_2<LocaleManager> localeManagerProvider) {
    return new MainHomeBannerImageFragment_MembersInjector(localeManagerProvider);
  }

  @Override
  public void injectMembers(MainHomeBannerImageFragment instance) {
    // get() runs on every injectMembers call, so a second injection of the same fragment fetches
    // the value again.
    injectLocaleManager(instance, localeManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.ui.fragment.MainHomeBannerImageFragment.localeManager")
  public static void injectLocaleManager(MainHomeBannerImageFragment instance,
      LocaleManager localeManager) {
    // Direct field write: localeManager must stay non-private and keep the name in the signature
    // string above.
    instance.localeManager = localeManager;
  }
}
