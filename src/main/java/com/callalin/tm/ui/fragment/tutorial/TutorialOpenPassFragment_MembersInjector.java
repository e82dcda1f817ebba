package com.callalin.tm.ui.fragment.tutorial;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.NxLogManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TutorialOpenPassFragment_MembersInjector implements MembersInjector<TutorialOpenPassFragment> {
  private final Provider<NxLogManager> nxLogManagerProvider;

  public TutorialOpenPassFragment_MembersInjector(Provider<NxLogManager> nxLogManagerProvider) {
    this.nxLogManagerProvider = nxLogManagerProvider;
  }

  public static MembersInjector<TutorialOpenPassFragment> create(
      Provider<NxLogManager> nxLogManagerProvider) {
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
