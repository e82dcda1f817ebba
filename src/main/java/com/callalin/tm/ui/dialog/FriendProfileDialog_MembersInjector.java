package com.callalin.tm.ui.dialog;

import G.g_2;

import com.callalin.tm.data.manager.NxLogManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

@e_2
@r_2
public final class FriendProfileDialog_MembersInjector implements g_2<FriendProfileDialog> {
  private final c_2<NxLogManager> nxLogManagerProvider;

  public FriendProfileDialog_MembersInjector(c_2<NxLogManager> nxLogManagerProvider) {
    this.nxLogManagerProvider = nxLogManagerProvider;
  }

  public static g_2<FriendProfileDialog> create(
      c_2<NxLogManager> nxLogManagerProvider) {
    return new FriendProfileDialog_MembersInjector(nxLogManagerProvider);
  }

  /**
   * Each call fetches a value through get(), so injecting the same dialog again overwrites
   * nxLogManager.
   */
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
