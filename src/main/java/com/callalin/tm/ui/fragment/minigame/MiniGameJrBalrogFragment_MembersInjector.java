package com.callalin.tm.ui.fragment.minigame;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.LocaleManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MiniGameJrBalrogFragment_MembersInjector implements MembersInjector<MiniGameJrBalrogFragment> {
  private final Provider<LocaleManager> localeManagerProvider;

  public MiniGameJrBalrogFragment_MembersInjector(Provider<LocaleManager> localeManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
  }

  public static MembersInjector<MiniGameJrBalrogFragment> create(
      Provider<LocaleManager> localeManagerProvider) {
    return new MiniGameJrBalrogFragment_MembersInjector(localeManagerProvider);
  }

  @Override
  public void injectMembers(MiniGameJrBalrogFragment instance) {
    // Calls get() on each injection, so every fragment instance receives the value the provider
    // returns at that moment.
    injectLocaleManager(instance, localeManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.ui.fragment.minigame.MiniGameJrBalrogFragment.localeManager")
  public static void injectLocaleManager(MiniGameJrBalrogFragment instance,
      LocaleManager localeManager) {
    // Assigns the field directly, so localeManager must stay non-private and keep the name
    // recorded in the annotation.
    instance.localeManager = localeManager;
  }
}
