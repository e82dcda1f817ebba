package com.callalin.tm.ui.fragment.standby;

import G.g_2;

import com.callalin.tm.data.manager.LocaleManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

@e_2
@r_2
public final class CharacterStandbyFragment_MembersInjector implements g_2<CharacterStandbyFragment> {
  private final c_2<LocaleManager> localeManagerProvider;

  public CharacterStandbyFragment_MembersInjector(c_2<LocaleManager> localeManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
  }

  public static g_2<CharacterStandbyFragment> create(
      c_2<LocaleManager> localeManagerProvider) {
    return new CharacterStandbyFragment_MembersInjector(localeManagerProvider);
  }

  @Override
  public void injectMembers(CharacterStandbyFragment instance) {
    // Calls get() on each injection, so every fragment instance receives the value the provider
    // returns at that moment.
    injectLocaleManager(instance, localeManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.ui.fragment.standby.CharacterStandbyFragment.localeManager")
  public static void injectLocaleManager(CharacterStandbyFragment instance,
      LocaleManager localeManager) {
    // Assigns the field directly, so localeManager must stay non-private and keep the name
    // recorded in the annotation.
    instance.localeManager = localeManager;
  }
}
