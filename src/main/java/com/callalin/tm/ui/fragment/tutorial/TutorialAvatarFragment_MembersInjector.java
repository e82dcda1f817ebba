package com.callalin.tm.ui.fragment.tutorial;

import G.g_2;

import com.callalin.tm.data.manager.NxLogManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

@e_2
@r_2
public final class TutorialAvatarFragment_MembersInjector implements g_2<TutorialAvatarFragment> {
  private final c_2<NxLogManager> nxLogManagerProvider;

  public TutorialAvatarFragment_MembersInjector(c_2<NxLogManager> nxLogManagerProvider) {
    this.nxLogManagerProvider = nxLogManagerProvider;
  }

  public static g_2<TutorialAvatarFragment> create(
      c_2<NxLogManager> nxLogManagerProvider) {
    return new TutorialAvatarFragment_MembersInjector(nxLogManagerProvider);
  }

  @Override
  public void injectMembers(TutorialAvatarFragment instance) {
    // Calls get() on each injection, so every fragment instance receives the provider's value at
    // that time.
    injectNxLogManager(instance, nxLogManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.ui.fragment.tutorial.TutorialAvatarFragment.nxLogManager")
  public static void injectNxLogManager(TutorialAvatarFragment instance,
      NxLogManager nxLogManager) {
    // Assigns the field directly, so nxLogManager must stay non-private and keep the name recorded
    // in the annotation.
    instance.nxLogManager = nxLogManager;
  }
}
