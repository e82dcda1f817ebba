package com.callalin.tm.ui.fragment.tutorial;

import G.g_2;

import com.callalin.tm.data.manager.NxLogManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

@e_2
@r_2
public final class TutorialOpenPassFragment_MembersInjector implements g_2<TutorialOpenPassFragment> {
  private final c_2<NxLogManager> nxLogManagerProvider;

  public TutorialOpenPassFragment_MembersInjector(c_2<NxLogManager> nxLogManagerProvider) {
    this.nxLogManagerProvider = nxLogManagerProvider;
  }

  public static g_2<TutorialOpenPassFragment> create(
      c_2<NxLogManager> nxLogManagerProvider) {
    return new TutorialOpenPassFragment_MembersInjector(nxLogManagerProvider);
  }

  @Override
  public void injectMembers(TutorialOpenPassFragment instance) {
    // Calls get() on each injection, so every fragment instance receives the value the provider
    // returns at that moment.
    injectNxLogManager(instance, nxLogManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.ui.fragment.tutorial.TutorialOpenPassFragment.nxLogManager")
  public static void injectNxLogManager(TutorialOpenPassFragment instance,
      NxLogManager nxLogManager) {
    // Assigns the field directly, so nxLogManager must stay non-private and keep the name recorded
    // in the annotation.
    instance.nxLogManager = nxLogManager;
  }
}
