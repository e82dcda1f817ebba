/*
 * Assigns the nxLogManager field of the fragment from an NxLogManager provider. The constructor
 * and create both just store the provider, and injectMembers pulls one value per call and passes
 * it to the static injectNxLogManager, which callers may also use directly.
 */
package com.callalin.tm.ui.fragment.login;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.NxLogManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class OpenPassContinueFragment_MembersInjector implements MembersInjector<OpenPassContinueFragment> {
  private final Provider<NxLogManager> nxLogManagerProvider;

  public OpenPassContinueFragment_MembersInjector(Provider<NxLogManager> nxLogManagerProvider) {
    this.nxLogManagerProvider = nxLogManagerProvider;
  }

  public static MembersInjector<OpenPassContinueFragment> create(
      Provider<NxLogManager> nxLogManagerProvider) {
    return new OpenPassContinueFragment_MembersInjector(nxLogManagerProvider);
  }

  @Override
  public void injectMembers(OpenPassContinueFragment instance) {
    // The value comes from the provider at injection time, not at construction, so a provider that
    // throws fails here instead.
    injectNxLogManager(instance, nxLogManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.ui.fragment.login.OpenPassContinueFragment.nxLogManager")
  public static void injectNxLogManager(OpenPassContinueFragment instance,
      NxLogManager nxLogManager) {
    // Direct field write with no null check; a later call replaces the earlier value.
    instance.nxLogManager = nxLogManager;
  }
}
