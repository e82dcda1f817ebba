/*
 * Fills the nxLogManager field of a FriendProfileDialog. The stored provider supplies a value on
 * each injectMembers call. The static injectNxLogManager does the plain field write, so it can
 * also set a value without a provider.
 */
package com.callalin.tm.ui.dialog;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.NxLogManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FriendProfileDialog_MembersInjector implements MembersInjector<FriendProfileDialog> {
  /**
   * Kept as given; a null provider shows up only as a NullPointerException when injectMembers
   * calls get.
   */
  private final Provider<NxLogManager> nxLogManagerProvider;

  public FriendProfileDialog_MembersInjector(Provider<NxLogManager> nxLogManagerProvider) {
    this.nxLogManagerProvider = nxLogManagerProvider;
  }

  public static MembersInjector<FriendProfileDialog> create(
      Provider<NxLogManager> nxLogManagerProvider) {
    return new FriendProfileDialog_MembersInjector(nxLogManagerProvider);
  }

  @Override
  public void injectMembers(FriendProfileDialog instance) {
    injectNxLogManager(instance, nxLogManagerProvider.get());
  }

  @InjectedFieldSignature(
      "com.callalin.tm.ui.dialog.FriendProfileDialog.nxLogManager"
  )
  public static void injectNxLogManager(FriendProfileDialog instance, NxLogManager nxLogManager) {
    instance.nxLogManager = nxLogManager;
  }
}
