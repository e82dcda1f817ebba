package com.callalin.tm.ui.fragment.tutorial;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.NxLogManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TutorialCompleteFragment_MembersInjector implements MembersInjector<TutorialCompleteFragment> {
  private final Provider<NxLogManager> nxLogManagerProvider;

  public TutorialCompleteFragment_MembersInjector(Provider<NxLogManager> nxLogManagerProvider) {
    this.nxLogManagerProvider = nxLogManagerProvider;
  }

  public static MembersInjector<TutorialCompleteFragment> create(
      Provider<NxLogManager> nxLogManagerProvider) {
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
