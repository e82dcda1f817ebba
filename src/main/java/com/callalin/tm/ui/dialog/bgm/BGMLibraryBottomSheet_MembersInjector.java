/*
 * Fills the localeManager field of a BGMLibraryBottomSheet from a LocaleManager provider. Either
 * create or the constructor stores the provider, and each injectMembers call pulls one value from
 * it and passes that value to the static setter.
 */
package com.callalin.tm.ui.dialog.bgm;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.LocaleManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BGMLibraryBottomSheet_MembersInjector implements MembersInjector<BGMLibraryBottomSheet> {
  private final Provider<LocaleManager> localeManagerProvider;

  public BGMLibraryBottomSheet_MembersInjector(Provider<LocaleManager> localeManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
  }

  public static MembersInjector<BGMLibraryBottomSheet> create(
      Provider<LocaleManager> localeManagerProvider) {
    return new BGMLibraryBottomSheet_MembersInjector(localeManagerProvider);
  }

  @Override
  public void injectMembers(BGMLibraryBottomSheet instance) {
    // Calls get on every injection, so whether two sheets share one LocaleManager depends on the
    // provider's binding, not on this class.
    injectLocaleManager(instance, localeManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.ui.dialog.bgm.BGMLibraryBottomSheet.localeManager")
  public static void injectLocaleManager(BGMLibraryBottomSheet instance,
      LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }
}
