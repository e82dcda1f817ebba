/*
 * Sets the nxLogManager field of a MainStandByPreviewFragment. create() stores an NxLogManager
 * provider, and injectMembers reads it and passes the value to the static setter, which assigns
 * the field directly, so that field must stay non-private.
 */
package com.callalin.tm.ui.fragment.main;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.NxLogManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MainStandByPreviewFragment_MembersInjector implements MembersInjector<MainStandByPreviewFragment> {
  private final Provider<NxLogManager> nxLogManagerProvider;

  public MainStandByPreviewFragment_MembersInjector(
      Provider<NxLogManager> nxLogManagerProvider) {
    this.nxLogManagerProvider = nxLogManagerProvider;
  }

  public static MembersInjector<MainStandByPreviewFragment> create(
      Provider<NxLogManager> nxLogManagerProvider) {
    return new MainStandByPreviewFragment_MembersInjector(nxLogManagerProvider);
  }

  @Override
  public void injectMembers(MainStandByPreviewFragment instance) {
    // The provider is read on every injection, so the binding's scope decides whether one instance
    // is reused across fragments.
    injectNxLogManager(instance, nxLogManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.ui.fragment.main.MainStandByPreviewFragment.nxLogManager")
  public static void injectNxLogManager(MainStandByPreviewFragment instance,
      NxLogManager nxLogManager) {
    instance.nxLogManager = nxLogManager;
  }
}
