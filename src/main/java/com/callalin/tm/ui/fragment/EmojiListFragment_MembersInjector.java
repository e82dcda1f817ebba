/*
 * Sets the localeManager field of an EmojiListFragment. The constructor and create only store the
 * provider. injectMembers asks the provider for a value on each call and passes it to the static
 * setter, which other generated code can also call directly.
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
public final class EmojiListFragment_MembersInjector implements MembersInjector<EmojiListFragment> {
  private final Provider<LocaleManager> localeManagerProvider;

  public EmojiListFragment_MembersInjector(Provider<LocaleManager> localeManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
  }

  public static MembersInjector<EmojiListFragment> create(
      Provider<LocaleManager> localeManagerProvider) {
    return new EmojiListFragment_MembersInjector(localeManagerProvider);
  }

  @Override
  public void injectMembers(EmojiListFragment instance) {
    // The provider is queried only at injection time, not when the injector is built, so the
    // LocaleManager binding's scope decides whether the instance is shared.
    injectLocaleManager(instance, localeManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.ui.fragment.EmojiListFragment.localeManager")
  public static void injectLocaleManager(EmojiListFragment instance, LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }
}
