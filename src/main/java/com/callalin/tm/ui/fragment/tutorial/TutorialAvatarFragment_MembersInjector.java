package com.callalin.tm.ui.fragment.tutorial;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.NxLogManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TutorialAvatarFragment_MembersInjector implements MembersInjector<TutorialAvatarFragment> {
  private final Provider<NxLogManager> nxLogManagerProvider;

  public TutorialAvatarFragment_MembersInjector(Provider<NxLogManager> nxLogManagerProvider) {
    this.nxLogManagerProvider = nxLogManagerProvider;
  }

  public static MembersInjector<TutorialAvatarFragment> create(
      Provider<NxLogManager> nxLogManagerProvider) {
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
