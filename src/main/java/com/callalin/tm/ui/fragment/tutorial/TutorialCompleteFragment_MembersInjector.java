package com.callalin.tm.ui.fragment.tutorial;

import G.g_2;

import com.callalin.tm.data.manager.NxLogManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

@e_2
@r_2
public final class TutorialCompleteFragment_MembersInjector implements g_2<TutorialCompleteFragment> {
  private final c_2<NxLogManager> nxLogManagerProvider;

  public TutorialCompleteFragment_MembersInjector(c_2<NxLogManager> nxLogManagerProvider) {
    this.nxLogManagerProvider = nxLogManagerProvider;
  }

  public static g_2<TutorialCompleteFragment> create(
      c_2<NxLogManager> nxLogManagerProvider) {
    return new TutorialCompleteFragment_MembersInjector(nxLogManagerProvider);
  }

  @Override
  public void injectMembers(TutorialCompleteFragment instance) {
    // Calls get() on each injection, so every fragment instance receives the value the provider
    // returns at that moment.
    injectNxLogManager(instance, nxLogManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.ui.fragment.tutorial.TutorialCompleteFragment.nxLogManager")
  public static void injectNxLogManager(TutorialCompleteFragment instance,
      NxLogManager nxLogManager) {
    // Assigns the field directly, so nxLogManager must stay non-private and keep the name recorded
    // in the annotation.
    instance.nxLogManager = nxLogManager;
  }
}
