/*
 * Fills the localeManager field of a BgmPlayerLayout. The provider from the constructor or create
 * is kept, and each injectMembers call takes a value from it and writes it through the static
 * injectLocaleManager, which can also be called alone.
 */
package com.callalin.tm.ui.custom;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.LocaleManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BgmPlayerLayout_MembersInjector implements MembersInjector<BgmPlayerLayout> {
  private final Provider<LocaleManager> localeManagerProvider;

  public BgmPlayerLayout_MembersInjector(Provider<LocaleManager> localeManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
  }

  public static MembersInjector<BgmPlayerLayout> create(
      Provider<LocaleManager> localeManagerProvider) {
    return new BgmPlayerLayout_MembersInjector(localeManagerProvider);
  }

  @Override
  public void injectMembers(BgmPlayerLayout instance) {
    // get runs on every injection, so two layouts share one LocaleManager only if the provider
    // returns the same instance.
    injectLocaleManager(instance, localeManagerProvider.get());
  }

  @InjectedFieldSignature(
      "com.callalin.tm.ui.custom.BgmPlayerLayout.localeManager"
  )
  public static void injectLocaleManager(BgmPlayerLayout instance, LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }
}
