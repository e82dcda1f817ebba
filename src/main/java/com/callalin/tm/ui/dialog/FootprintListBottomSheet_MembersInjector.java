/*
 * Fills the localeManager field of a FootprintListBottomSheet. The provider given to the
 * constructor or create is kept. Every injectMembers call pulls a value from it and writes it
 * through the static injectLocaleManager, which also accepts a value directly.
 */
package com.callalin.tm.ui.dialog;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.LocaleManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FootprintListBottomSheet_MembersInjector implements MembersInjector<FootprintListBottomSheet> {
  private final Provider<LocaleManager> localeManagerProvider;

  public FootprintListBottomSheet_MembersInjector(Provider<LocaleManager> localeManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
  }

  public static MembersInjector<FootprintListBottomSheet> create(
      Provider<LocaleManager> localeManagerProvider) {
    return new FootprintListBottomSheet_MembersInjector(localeManagerProvider);
  }

  @Override
  public void injectMembers(FootprintListBottomSheet instance) {
    // Because get runs on each call, injecting the same sheet twice replaces the field with
    // whatever the provider returns the second time.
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
