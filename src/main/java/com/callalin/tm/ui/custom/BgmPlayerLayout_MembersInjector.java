package com.callalin.tm.ui.custom;

import G.g_2;

import com.callalin.tm.data.manager.LocaleManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

@e_2
@r_2
public final class BgmPlayerLayout_MembersInjector implements g_2<BgmPlayerLayout> {
  private final c_2<LocaleManager> localeManagerProvider;

  public BgmPlayerLayout_MembersInjector(c_2<LocaleManager> localeManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
  }

  public static g_2<BgmPlayerLayout> create(
      c_2<LocaleManager> localeManagerProvider) {
    return new BgmPlayerLayout_MembersInjector(localeManagerProvider);
  }

  /**
   * Each call fetches a value through get(), so injecting again overwrites localeManager.
   */
  @Override
  public void injectMembers(BgmPlayerLayout instance) {
    injectLocaleManager(instance, localeManagerProvider.get());
  }

  @InjectedFieldSignature(
      "com.callalin.tm.ui.custom.BgmPlayerLayout.localeManager"
  )
  public static void injectLocaleManager(BgmPlayerLayout instance, LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }
}
