/*
 * Fills the localeManager field of a BGMListBottomSheet from a LocaleManager provider. The
 * constructor or create keeps the provider, and each injectMembers call pulls one value from it
 * and hands that value to the static setter.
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
public final class BGMListBottomSheet_MembersInjector implements MembersInjector<BGMListBottomSheet> {
  private final Provider<LocaleManager> localeManagerProvider;

  public BGMListBottomSheet_MembersInjector(Provider<LocaleManager> localeManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
  }

  public static MembersInjector<BGMListBottomSheet> create(
      Provider<LocaleManager> localeManagerProvider) {
    return new BGMListBottomSheet_MembersInjector(localeManagerProvider);
  }

  @Override
  public void injectMembers(BGMListBottomSheet instance) {
    injectLocaleManager(instance, localeManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.ui.dialog.bgm.BGMListBottomSheet.localeManager")
  public static void injectLocaleManager(BGMListBottomSheet instance, LocaleManager localeManager) {
    // Assigns the field directly, so localeManager cannot be private in BGMListBottomSheet; the
    // annotation string records which field this writes.
    instance.localeManager = localeManager;
  }
}
