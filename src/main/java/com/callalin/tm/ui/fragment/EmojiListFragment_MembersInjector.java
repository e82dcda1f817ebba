package com.callalin.tm.ui.fragment;

import G.g_2;

import com.callalin.tm.data.manager.LocaleManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

@e_2
@r_2
public final class EmojiListFragment_MembersInjector implements g_2<EmojiListFragment> {
  private final c_2<LocaleManager> localeManagerProvider;

  public EmojiListFragment_MembersInjector(c_2<LocaleManager> localeManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
  }

  public static g_2<EmojiListFragment> create(
      c_2<LocaleManager> localeManagerProvider) {
    return new EmojiListFragment_MembersInjector(localeManagerProvider);
  }

  @Override
  public void injectMembers(EmojiListFragment instance) {
    // get() runs on every call, so injecting the same fragment again fetches the value anew.
    injectLocaleManager(instance, localeManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.ui.fragment.EmojiListFragment.localeManager")
  public static void injectLocaleManager(EmojiListFragment instance, LocaleManager localeManager) {
    // Writes the field directly, so the field must stay non-private and keep the name given in the
    // signature string above.
    instance.localeManager = localeManager;
  }
}
