package com.callalin.tm.ui.fragment.login;

import G.g_2;

import com.callalin.tm.data.manager.ToyManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

@e_2
@r_2
public final class NexonMapleLoginFragment_MembersInjector implements g_2<NexonMapleLoginFragment> {
  private final c_2<ToyManager> toyManagerProvider;

  public NexonMapleLoginFragment_MembersInjector(c_2<ToyManager> toyManagerProvider) {
    this.toyManagerProvider = toyManagerProvider;
  }

  public static g_2<NexonMapleLoginFragment> create(
      c_2<ToyManager> toyManagerProvider) {
    return new NexonMapleLoginFragment_MembersInjector(toyManagerProvider);
  }

  @Override
  public void injectMembers(NexonMapleLoginFragment instance) {
    // The provider's get() is called again on every injectMembers call, and nothing is cached
    // here.
    injectToyManager(instance, toyManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.ui.fragment.login.NexonMapleLoginFragment.toyManager")
  public static void injectToyManager(NexonMapleLoginFragment instance, ToyManager toyManager) {
    // The field is assigned directly, so toyManager must stay non-private in
    // NexonMapleLoginFragment.
    instance.toyManager = toyManager;
  }
}
