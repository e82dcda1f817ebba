/*
 * Fills the two dependency fields of a MainAlarmListFragment. The constructor or create() captures
 * one provider per field, and injectMembers takes a value from each provider and passes it to the
 * matching static setter. The setters assign the fragment's fields directly, so those fields must
 * stay non-private and reachable from this package.
 */
package com.callalin.tm.ui.fragment.main;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.AppStateManager;
import com.callalin.tm.data.manager.NxLogManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MainAlarmListFragment_MembersInjector implements MembersInjector<MainAlarmListFragment> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<NxLogManager> nxLogManagerProvider;

  public MainAlarmListFragment_MembersInjector(Provider<AppStateManager> appStateManagerProvider,
      Provider<NxLogManager> nxLogManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.nxLogManagerProvider = nxLogManagerProvider;
  }

  public static MembersInjector<MainAlarmListFragment> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<NxLogManager> nxLogManagerProvider) {
    return new MainAlarmListFragment_MembersInjector(appStateManagerProvider, nxLogManagerProvider);
  }

  @Override
  public void injectMembers(MainAlarmListFragment instance) {
    // Providers are read on every call, so whether the fragment receives a shared or a fresh
    // instance depends on the binding's scope. The appStateManager field is set before
    // nxLogManager.
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectNxLogManager(instance, nxLogManagerProvider.get());
  }

  /**
   * The string names the exact field assigned below, so it must change along with any rename of
   * that fragment field.
   */
  @InjectedFieldSignature("com.callalin.tm.ui.fragment.main.MainAlarmListFragment.appStateManager")
  public static void injectAppStateManager(MainAlarmListFragment instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.callalin.tm.ui.fragment.main.MainAlarmListFragment.nxLogManager")
  public static void injectNxLogManager(MainAlarmListFragment instance, NxLogManager nxLogManager) {
    instance.nxLogManager = nxLogManager;
  }
}
