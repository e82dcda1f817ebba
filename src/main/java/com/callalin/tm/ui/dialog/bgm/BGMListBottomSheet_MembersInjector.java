package com.callalin.tm.ui.dialog.bgm;

import G.g_2;

import com.callalin.tm.data.manager.LocaleManager;

import dagger.internal.e_2;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.r_2;

import i0.c_2;

@e_2
@r_2
public final class BGMListBottomSheet_MembersInjector implements g_2<BGMListBottomSheet> {
  private final c_2<LocaleManager> localeManagerProvider;

  public BGMListBottomSheet_MembersInjector(c_2<LocaleManager> localeManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
  }

  public static g_2<BGMListBottomSheet> create(
      c_2<LocaleManager> localeManagerProvider) {
    return new BGMListBottomSheet_MembersInjector(localeManagerProvider);
  }

  @Override
  public void injectMembers(BGMListBottomSheet instance) {
    // A null provider fails here with a NullPointerException, because the constructor stores it
    // unchecked.
    injectLocaleManager(instance, localeManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.ui.dialog.bgm.BGMListBottomSheet.localeManager")
  public static void injectLocaleManager(BGMListBottomSheet instance, LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }
}
