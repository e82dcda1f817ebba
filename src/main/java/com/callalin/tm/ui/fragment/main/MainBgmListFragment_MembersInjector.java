/*
 * Sets the one injected field of a MainBgmListFragment. create() wraps a LocaleManager provider,
 * and injectMembers reads it and hands the value to the static setter, which assigns the
 * non-private localeManager field directly.
 */
package com.callalin.tm.ui.fragment.main;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.LocaleManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MainBgmListFragment_MembersInjector implements MembersInjector<MainBgmListFragment> {
  private final Provider<LocaleManager> localeManagerProvider;

  public MainBgmListFragment_MembersInjector(Provider<LocaleManager> localeManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
  }

  public static MembersInjector<MainBgmListFragment> create(
      Provider<LocaleManager> localeManagerProvider) {
    return new MainBgmListFragment_MembersInjector(localeManagerProvider);
  }

  @Override
  public void injectMembers(MainBgmListFragment instance) {
    // The provider is queried on each call, so the binding's scope decides whether repeated
    // injections share one instance.
    injectLocaleManager(instance, localeManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.ui.fragment.main.MainBgmListFragment.localeManager")
  public static void injectLocaleManager(MainBgmListFragment instance,
      LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }
}
