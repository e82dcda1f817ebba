/*
 * Injects the toyManager field of the login fragment. The provider is captured once by create or
 * the constructor, and every injectMembers call takes a get() result and assigns it through the
 * static injectToyManager.
 */
package com.callalin.tm.ui.fragment.login;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.ToyManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NexonMapleLoginFragment_MembersInjector implements MembersInjector<NexonMapleLoginFragment> {
  private final Provider<ToyManager> toyManagerProvider;

  public NexonMapleLoginFragment_MembersInjector(Provider<ToyManager> toyManagerProvider) {
    this.toyManagerProvider = toyManagerProvider;
  }

  public static MembersInjector<NexonMapleLoginFragment> create(
      Provider<ToyManager> toyManagerProvider) {
    return new NexonMapleLoginFragment_MembersInjector(toyManagerProvider);
  }

  @Override
  public void injectMembers(NexonMapleLoginFragment instance) {
    // A provider failure propagates out of injectMembers and leaves toyManager unset.
    injectToyManager(instance, toyManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.ui.fragment.login.NexonMapleLoginFragment.toyManager")
  public static void injectToyManager(NexonMapleLoginFragment instance, ToyManager toyManager) {
    // Overwrites any value already in the field; null is stored as is.
    instance.toyManager = toyManager;
  }
}
