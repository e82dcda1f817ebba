package com.callalin.tm.ui.dialog.setting;

import G.g_2;

import com.callalin.tm.data.manager.ToyManager;

import dagger.internal.e_2;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.r_2;

import i0.c_2;

@e_2
@r_2
public final class SettingAccountDialog_MembersInjector implements g_2<SettingAccountDialog> {
  private final c_2<ToyManager> toyManagerProvider;

  public SettingAccountDialog_MembersInjector(c_2<ToyManager> toyManagerProvider) {
    this.toyManagerProvider = toyManagerProvider;
  }

  public static g_2<SettingAccountDialog> create(
      c_2<ToyManager> toyManagerProvider) {
    return new SettingAccountDialog_MembersInjector(toyManagerProvider);
  }

  @Override
  public void injectMembers(SettingAccountDialog instance) {
    // get() runs once per injection; if it returns null, the null is stored without a check.
    injectToyManager(instance, toyManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.ui.dialog.setting.SettingAccountDialog.toyManager")
  public static void injectToyManager(SettingAccountDialog instance, ToyManager toyManager) {
    instance.toyManager = toyManager;
  }
}
