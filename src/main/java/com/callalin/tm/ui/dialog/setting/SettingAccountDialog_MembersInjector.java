/*
 * Fills the toyManager field of a SettingAccountDialog from a ToyManager provider. The constructor
 * or create stores the provider, and each injectMembers call takes one value from it and hands
 * that value to the static setter.
 */
package com.callalin.tm.ui.dialog.setting;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.ToyManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SettingAccountDialog_MembersInjector implements MembersInjector<SettingAccountDialog> {
  private final Provider<ToyManager> toyManagerProvider;

  public SettingAccountDialog_MembersInjector(Provider<ToyManager> toyManagerProvider) {
    this.toyManagerProvider = toyManagerProvider;
  }

  public static MembersInjector<SettingAccountDialog> create(
      Provider<ToyManager> toyManagerProvider) {
    return new SettingAccountDialog_MembersInjector(toyManagerProvider);
  }

  @Override
  public void injectMembers(SettingAccountDialog instance) {
    injectToyManager(instance, toyManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.ui.dialog.setting.SettingAccountDialog.toyManager")
  public static void injectToyManager(SettingAccountDialog instance, ToyManager toyManager) {
    // Writes the field directly, so toyManager must not be private in SettingAccountDialog; the
    // annotation string names the field being set.
    instance.toyManager = toyManager;
  }
}
