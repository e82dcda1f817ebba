/*
 * Fills the localeManager and nxLogManager fields of a FriendListFragment from two providers
 * captured at construction. injectMembers asks each provider for a value and passes it to the
 * matching static setter; the setters write the fields directly from this class, so those fields
 * cannot be private.
 */
package com.callalin.tm.ui.fragment.friend.widget;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.LocaleManager;
import com.callalin.tm.data.manager.NxLogManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FriendListFragment_MembersInjector implements MembersInjector<FriendListFragment> {
  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<NxLogManager> nxLogManagerProvider;

  public FriendListFragment_MembersInjector(Provider<LocaleManager> localeManagerProvider,
      Provider<NxLogManager> nxLogManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
    this.nxLogManagerProvider = nxLogManagerProvider;
  }

  public static MembersInjector<FriendListFragment> create(
      Provider<LocaleManager> localeManagerProvider, Provider<NxLogManager> nxLogManagerProvider) {
    return new FriendListFragment_MembersInjector(localeManagerProvider, nxLogManagerProvider);
  }

  @Override
  public void injectMembers(FriendListFragment instance) {
    // Locale manager is set before the log manager; nothing here makes the second depend on the
    // first, but if the first provider throws, nxLogManager is never set.
    injectLocaleManager(instance, localeManagerProvider.get());
    // Like the line above, this takes a new get() result on each call, and the binding's scope
    // decides whether that is a shared instance.
    injectNxLogManager(instance, nxLogManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.ui.fragment.friend.widget.FriendListFragment.localeManager")
  public static void injectLocaleManager(FriendListFragment instance, LocaleManager localeManager) {
    // Values are stored as passed, with no null check, replacing whatever the field held.
    instance.localeManager = localeManager;
  }

  @InjectedFieldSignature("com.callalin.tm.ui.fragment.friend.widget.FriendListFragment.nxLogManager")
  public static void injectNxLogManager(FriendListFragment instance, NxLogManager nxLogManager) {
    instance.nxLogManager = nxLogManager;
  }
}
