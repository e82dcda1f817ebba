/*
 * Assigns a LocaleManager to the localeManager field of a MainHomeBannerImageFragment.
 * injectMembers asks the stored provider for a value and passes it to the static
 * injectLocaleManager. That method writes the field directly, so the field cannot be private.
 */
package com.callalin.tm.ui.fragment;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.LocaleManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MainHomeBannerImageFragment_MembersInjector implements MembersInjector<MainHomeBannerImageFragment> {
  private final Provider<LocaleManager> localeManagerProvider;

  public MainHomeBannerImageFragment_MembersInjector(
      Provider<LocaleManager> localeManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
  }

  public static MembersInjector<MainHomeBannerImageFragment> create(
      Provider<LocaleManager> localeManagerProvider) {
    // Nothing is fetched from the provider here; the LocaleManager is obtained later, each time
    // injectMembers runs.
    return new MainHomeBannerImageFragment_MembersInjector(localeManagerProvider);
  }

  @Override
  public void injectMembers(MainHomeBannerImageFragment instance) {
    injectLocaleManager(instance, localeManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.ui.fragment.MainHomeBannerImageFragment.localeManager")
  public static void injectLocaleManager(MainHomeBannerImageFragment instance,
      LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }
}
