package com.callalin.tm.ui.fragment.minigame;

import G.g_2;

import com.callalin.tm.data.manager.LocaleManager;
import com.callalin.tm.data.manager.NxLogManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

@e_2
@r_2
public final class MiniGamePapulatusFragment_MembersInjector implements g_2<MiniGamePapulatusFragment> {
  private final c_2<LocaleManager> localeManagerProvider;

  private final c_2<NxLogManager> nxLogManagerProvider;

  public MiniGamePapulatusFragment_MembersInjector(c_2<LocaleManager> localeManagerProvider,
      c_2<NxLogManager> nxLogManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
    this.nxLogManagerProvider = nxLogManagerProvider;
  }

  public static g_2<MiniGamePapulatusFragment> create(
      c_2<LocaleManager> localeManagerProvider, c_2<NxLogManager> nxLogManagerProvider) {
    return new MiniGamePapulatusFragment_MembersInjector(localeManagerProvider, nxLogManagerProvider);
  }

  @Override
  public void injectMembers(MiniGamePapulatusFragment instance) {
    // The locale manager is set before the log manager. Neither setter reads the other field, so
    // this order carries no dependency. If get() throws, the later field stays unassigned by this
    // call.
    injectLocaleManager(instance, localeManagerProvider.get());
    injectNxLogManager(instance, nxLogManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.ui.fragment.minigame.MiniGamePapulatusFragment.localeManager")
  public static void injectLocaleManager(MiniGamePapulatusFragment instance,
      LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  /**
   * Direct field write: nxLogManager must remain accessible from this package under this exact
   * name.
   */
  @InjectedFieldSignature("com.callalin.tm.ui.fragment.minigame.MiniGamePapulatusFragment.nxLogManager")
  public static void injectNxLogManager(MiniGamePapulatusFragment instance,
      NxLogManager nxLogManager) {
    instance.nxLogManager = nxLogManager;
  }
}
