package com.callalin.tm.ui.fragment.main;

import G.g_2;

import com.callalin.tm.data.manager.LocaleManager;
import com.callalin.tm.data.manager.NxLogManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

@e_2
@r_2
public final class MainMyRoomFragment_MembersInjector implements g_2<MainMyRoomFragment> {
  private final c_2<LocaleManager> localeManagerProvider;

  private final c_2<NxLogManager> nxLongManagerProvider;

  public MainMyRoomFragment_MembersInjector(c_2<LocaleManager> localeManagerProvider,
      c_2<NxLogManager> nxLongManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
    this.nxLongManagerProvider = nxLongManagerProvider;
  }

  public static g_2<MainMyRoomFragment> create(
      c_2<LocaleManager> localeManagerProvider,
      c_2<NxLogManager> nxLongManagerProvider) {
    return new MainMyRoomFragment_MembersInjector(localeManagerProvider, nxLongManagerProvider);
  }

  @Override
  public void injectMembers(MainMyRoomFragment instance) {
    // localeManager is set before nxLongManager. Each get() runs per injection, not at
    // construction.
    injectLocaleManager(instance, localeManagerProvider.get());
    injectNxLongManager(instance, nxLongManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.ui.fragment.main.MainMyRoomFragment.localeManager")
  public static void injectLocaleManager(MainMyRoomFragment instance,
      LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  /**
   * The field is named nxLongManager. The signature string, this setter and the field name must
   * agree.
   */
  @InjectedFieldSignature("com.callalin.tm.ui.fragment.main.MainMyRoomFragment.nxLongManager")
  public static void injectNxLongManager(MainMyRoomFragment instance,
      NxLogManager nxLongManager) {
    instance.nxLongManager = nxLongManager;
  }
}
