/*
 * Sets TutorialWelcomeFragment's nxLogManager field from a provider. The constructor or create
 * stores the provider. injectMembers pulls one NxLogManager from it and passes it to the static
 * injectNxLogManager, which assigns the field directly.
 */
package com.callalin.tm.ui.fragment.tutorial;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.NxLogManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TutorialWelcomeFragment_MembersInjector implements MembersInjector<TutorialWelcomeFragment> {
  private final Provider<NxLogManager> nxLogManagerProvider;

  public TutorialWelcomeFragment_MembersInjector(Provider<NxLogManager> nxLogManagerProvider) {
    this.nxLogManagerProvider = nxLogManagerProvider;
  }

  public static MembersInjector<TutorialWelcomeFragment> create(
      Provider<NxLogManager> nxLogManagerProvider) {
    return new TutorialWelcomeFragment_MembersInjector(nxLogManagerProvider);
  }

  @Override
  public void injectMembers(TutorialWelcomeFragment instance) {
    // A value is fetched on every call, so injecting the same fragment twice overwrites the field
    // with whatever the provider returns the second time.
    injectNxLogManager(instance, nxLogManagerProvider.get());
  }

  @InjectedFieldSignature(
      "com.callalin.tm.ui.fragment.tutorial.TutorialWelcomeFragment.nxLogManager"
  )
  public static void injectNxLogManager(TutorialWelcomeFragment instance,
      NxLogManager nxLogManager) {
    instance.nxLogManager = nxLogManager;
  }
}
