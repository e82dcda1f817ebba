/*
 * Fills two fields of a SettingLanguageDialog, localeManager and nxLogManager, from two providers
 * held for the life of this injector. The constructor or create stores both providers. Each
 * injectMembers call then takes one value from each provider and passes it to the matching static
 * setter. The two setters can also be called alone to set a single field without the other.
 */
package com.callalin.tm.ui.dialog.setting;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.LocaleManager;
import com.callalin.tm.data.manager.NxLogManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SettingLanguageDialog_MembersInjector implements MembersInjector<SettingLanguageDialog> {
  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<NxLogManager> nxLogManagerProvider;

  public SettingLanguageDialog_MembersInjector(Provider<LocaleManager> localeManagerProvider,
      Provider<NxLogManager> nxLogManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
    this.nxLogManagerProvider = nxLogManagerProvider;
  }

  public static MembersInjector<SettingLanguageDialog> create(
      Provider<LocaleManager> localeManagerProvider, Provider<NxLogManager> nxLogManagerProvider) {
    return new SettingLanguageDialog_MembersInjector(localeManagerProvider, nxLogManagerProvider);
  }

  @Override
  public void injectMembers(SettingLanguageDialog instance) {
    injectLocaleManager(instance, localeManagerProvider.get());
    // Runs after the locale step, so the LocaleManager provider is always asked first; each
    // provider is called once per injection.
    injectNxLogManager(instance, nxLogManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.ui.dialog.setting.SettingLanguageDialog.localeManager")
  public static void injectLocaleManager(SettingLanguageDialog instance,
      LocaleManager localeManager) {
    // Assigns the field directly, so both target fields must be visible within this package; each
    // annotation string names the field its setter writes.
    instance.localeManager = localeManager;
  }

  @InjectedFieldSignature("com.callalin.tm.ui.dialog.setting.SettingLanguageDialog.nxLogManager")
  public static void injectNxLogManager(SettingLanguageDialog instance,
      NxLogManager nxLogManager) {
    instance.nxLogManager = nxLogManager;
  }
}
