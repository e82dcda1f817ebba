package com.callalin.tm.ui.dialog.setting;

import G.g_2;

import com.callalin.tm.data.manager.LocaleManager;
import com.callalin.tm.data.manager.NxLogManager;

import dagger.internal.e_2;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.r_2;

import i0.c_2;

/**
 * Sets two fields on SettingLanguageDialog by direct assignment, so both must stay visible within
 * this package.
 */
@e_2
@r_2
public final class SettingLanguageDialog_MembersInjector implements g_2<SettingLanguageDialog> {
  private final c_2<LocaleManager> localeManagerProvider;

  private final c_2<NxLogManager> nxLogManagerProvider;

  public SettingLanguageDialog_MembersInjector(c_2<LocaleManager> localeManagerProvider,
      c_2<NxLogManager> nxLogManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
    this.nxLogManagerProvider = nxLogManagerProvider;
  }

  public static g_2<SettingLanguageDialog> create(
      c_2<LocaleManager> localeManagerProvider, c_2<NxLogManager> nxLogManagerProvider) {
    return new SettingLanguageDialog_MembersInjector(localeManagerProvider, nxLogManagerProvider);
  }

  @Override
  public void injectMembers(SettingLanguageDialog instance) {
    // Order only decides which get() runs first; the two assignments do not depend on each other.
    injectLocaleManager(instance, localeManagerProvider.get());
    injectNxLogManager(instance, nxLogManagerProvider.get());
  }

  /**
   * Names the field written below; keep it in step if localeManager is renamed.
   */
  @InjectedFieldSignature("com.callalin.tm.ui.dialog.setting.SettingLanguageDialog.localeManager")
  public static void injectLocaleManager(SettingLanguageDialog instance,
      LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  /**
   * Names the field written below; keep it in step if nxLogManager is renamed.
   */
  @InjectedFieldSignature("com.callalin.tm.ui.dialog.setting.SettingLanguageDialog.nxLogManager")
  public static void injectNxLogManager(SettingLanguageDialog instance,
      NxLogManager nxLogManager) {
    instance.nxLogManager = nxLogManager;
  }
}
