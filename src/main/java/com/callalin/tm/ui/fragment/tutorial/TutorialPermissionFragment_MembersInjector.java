/*
 * Fills TutorialPermissionFragment's toyManager and nxLogManager fields from two providers. The
 * constructor or create stores the providers. injectMembers then asks each provider for a value
 * and hands it to the matching static setter, which assigns the field directly. Because of that,
 * both fields must stay reachable from this package.
 */
package com.callalin.tm.ui.fragment.tutorial;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.NxLogManager;
import com.callalin.tm.data.manager.ToyManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TutorialPermissionFragment_MembersInjector implements MembersInjector<TutorialPermissionFragment> {
  /**
   * Providers are kept unresolved, so no ToyManager or NxLogManager is fetched until injectMembers
   * runs.
   */
  private final Provider<ToyManager> toyManagerProvider;

  private final Provider<NxLogManager> nxLogManagerProvider;

  public TutorialPermissionFragment_MembersInjector(Provider<ToyManager> toyManagerProvider,
      Provider<NxLogManager> nxLogManagerProvider) {
    this.toyManagerProvider = toyManagerProvider;
    this.nxLogManagerProvider = nxLogManagerProvider;
  }

  public static MembersInjector<TutorialPermissionFragment> create(
      Provider<ToyManager> toyManagerProvider, Provider<NxLogManager> nxLogManagerProvider) {
    return new TutorialPermissionFragment_MembersInjector(toyManagerProvider, nxLogManagerProvider);
  }

  @Override
  public void injectMembers(TutorialPermissionFragment instance) {
    // The providers are asked again on each call, so whether the fragment gets a new or a shared
    // object depends on how each provider was bound. ToyManager is set before NxLogManager.
    injectToyManager(instance, toyManagerProvider.get());
    injectNxLogManager(instance, nxLogManagerProvider.get());
  }

  /**
   * The annotation records the target field by its full name. The public static setter lets a
   * field be set without building an injector.
   */
  @InjectedFieldSignature(
      "com.callalin.tm.ui.fragment.tutorial.TutorialPermissionFragment.nxLogManager"
  )
  public static void injectNxLogManager(TutorialPermissionFragment instance,
      NxLogManager nxLogManager) {
    instance.nxLogManager = nxLogManager;
  }

  @InjectedFieldSignature(
      "com.callalin.tm.ui.fragment.tutorial.TutorialPermissionFragment.toyManager"
  )
  public static void injectToyManager(TutorialPermissionFragment instance, ToyManager toyManager) {
    instance.toyManager = toyManager;
  }
}
