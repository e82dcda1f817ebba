package com.callalin.tm.ui.dialog.bgm;

import G.g_2;

import com.callalin.tm.data.manager.LocaleManager;

import dagger.internal.e_2;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.r_2;

import i0.c_2;

/**
 * Sets BGMLibraryBottomSheet.localeManager by direct assignment, so that field has to stay
 * non-private and in this package.
 */
@e_2
@r_2
public final class BGMLibraryBottomSheet_MembersInjector implements g_2<BGMLibraryBottomSheet> {
  private final c_2<LocaleManager> localeManagerProvider;

  public BGMLibraryBottomSheet_MembersInjector(c_2<LocaleManager> localeManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
  }

  public static g_2<BGMLibraryBottomSheet> create(
      c_2<LocaleManager> localeManagerProvider) {
    return new BGMLibraryBottomSheet_MembersInjector(localeManagerProvider);
  }

  @Override
  public void injectMembers(BGMLibraryBottomSheet instance) {
    // get() is called on every injection, so each sheet receives whatever the provider returns at
    // that moment.
    injectLocaleManager(instance, localeManagerProvider.get());
  }

  /**
   * Names the field written below; keep it in step if localeManager is renamed.
   */
  @InjectedFieldSignature("com.callalin.tm.ui.dialog.bgm.BGMLibraryBottomSheet.localeManager")
  public static void injectLocaleManager(BGMLibraryBottomSheet instance,
      LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }
}
