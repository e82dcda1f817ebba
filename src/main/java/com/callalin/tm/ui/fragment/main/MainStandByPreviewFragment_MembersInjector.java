package com.callalin.tm.ui.fragment.main;

import G.g_2;

import com.callalin.tm.data.manager.NxLogManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

@e_2
@r_2
public final class MainStandByPreviewFragment_MembersInjector implements g_2<MainStandByPreviewFragment> {
  private final c_2<NxLogManager> nxLogManagerProvider;

  public MainStandByPreviewFragment_MembersInjector(
      c_2<NxLogManager> nxLogManagerProvider) {
    this.nxLogManagerProvider = nxLogManagerProvider;
  }

  public static g_2<MainStandByPreviewFragment> create(
      c_2<NxLogManager> nxLogManagerProvider) {
    return new MainStandByPreviewFragment_MembersInjector(nxLogManagerProvider);
  }

  @Override
  public void injectMembers(MainStandByPreviewFragment instance) {
    // get() is called on every injection. Nothing checks for null, so its result is stored as is.
    injectNxLogManager(instance, nxLogManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.ui.fragment.main.MainStandByPreviewFragment.nxLogManager")
  public static void injectNxLogManager(MainStandByPreviewFragment instance,
      NxLogManager nxLogManager) {
    instance.nxLogManager = nxLogManager;
  }
}
