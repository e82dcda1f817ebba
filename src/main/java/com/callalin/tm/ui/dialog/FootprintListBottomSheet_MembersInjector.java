package com.callalin.tm.ui.dialog;

import G.g_2;

import com.callalin.tm.data.manager.LocaleManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

@e_2
@r_2
public final class FootprintListBottomSheet_MembersInjector implements g_2<FootprintListBottomSheet> {
  private final c_2<LocaleManager> localeManagerProvider;

  public FootprintListBottomSheet_MembersInjector(c_2<LocaleManager> localeManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
  }

  public static g_2<FootprintListBottomSheet> create(
      c_2<LocaleManager> localeManagerProvider) {
    return new FootprintListBottomSheet_MembersInjector(localeManagerProvider);
  }

  /**
   * Each call fetches a value through get(), so injecting the same sheet again overwrites
   * localeManager.
   */
  @Override
  public void injectMembers(FootprintListBottomSheet instance) {
    injectLocaleManager(instance, localeManagerProvider.get());
  }

  @InjectedFieldSignature(
      "com.callalin.tm.ui.dialog.FootprintListBottomSheet.localeManager"
  )
  public static void injectLocaleManager(FootprintListBottomSheet instance,
      LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }
}
