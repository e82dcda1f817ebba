package com.callalin.tm.ui.fragment.main;

import G.g_2;

import com.callalin.tm.data.manager.AppStateManager;
import com.callalin.tm.data.manager.NxLogManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

@e_2
@r_2
public final class MainAlarmListFragment_MembersInjector implements g_2<MainAlarmListFragment> {
  private final c_2<AppStateManager> appStateManagerProvider;

  private final c_2<NxLogManager> nxLogManagerProvider;

  public MainAlarmListFragment_MembersInjector(c_2<AppStateManager> appStateManagerProvider,
      c_2<NxLogManager> nxLogManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.nxLogManagerProvider = nxLogManagerProvider;
  }

  public static g_2<MainAlarmListFragment> create(
      c_2<AppStateManager> appStateManagerProvider,
      c_2<NxLogManager> nxLogManagerProvider) {
    return new MainAlarmListFragment_MembersInjector(appStateManagerProvider, nxLogManagerProvider);
  }

  @Override
  public void injectMembers(MainAlarmListFragment instance) {
    // Each injectMembers call invokes get() again, so values are fetched at injection time, not at
    // construction. appStateManager is set before nxLogManager.
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectNxLogManager(instance, nxLogManagerProvider.get());
  }

  /**
   * This string must name the field assigned below. Rename both together.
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
