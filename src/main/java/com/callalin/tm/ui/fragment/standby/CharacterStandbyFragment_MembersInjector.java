package com.callalin.tm.ui.fragment.standby;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.LocaleManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CharacterStandbyFragment_MembersInjector implements MembersInjector<CharacterStandbyFragment> {
  private final Provider<LocaleManager> localeManagerProvider;

  public CharacterStandbyFragment_MembersInjector(Provider<LocaleManager> localeManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
  }

  public static MembersInjector<CharacterStandbyFragment> create(
      Provider<LocaleManager> localeManagerProvider) {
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
