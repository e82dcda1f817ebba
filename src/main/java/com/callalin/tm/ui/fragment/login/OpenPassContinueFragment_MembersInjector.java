package com.callalin.tm.ui.fragment.login;

import G.g_2;

import com.callalin.tm.data.manager.NxLogManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

@e_2
@r_2
public final class OpenPassContinueFragment_MembersInjector implements g_2<OpenPassContinueFragment> {
  private final c_2<NxLogManager> nxLogManagerProvider;

  public OpenPassContinueFragment_MembersInjector(c_2<NxLogManager> nxLogManagerProvider) {
    this.nxLogManagerProvider = nxLogManagerProvider;
  }

  public static g_2<OpenPassContinueFragment> create(
      c_2<NxLogManager> nxLogManagerProvider) {
    return new OpenPassContinueFragment_MembersInjector(nxLogManagerProvider);
  }

  @Override
  public void injectMembers(OpenPassContinueFragment instance) {
    // The provider's get() is called again on every injectMembers call, and nothing is cached
    // here.
    injectNxLogManager(instance, nxLogManagerProvider.get());
  }

  /**
   * This string names the field the setter writes, so keep it in step if the field is renamed.
   */
  @InjectedFieldSignature("com.callalin.tm.ui.fragment.login.OpenPassContinueFragment.nxLogManager")
  public static void injectNxLogManager(OpenPassContinueFragment instance,
      NxLogManager nxLogManager) {
    // The field is assigned directly, so nxLogManager must stay non-private.
    instance.nxLogManager = nxLogManager;
  }
}
