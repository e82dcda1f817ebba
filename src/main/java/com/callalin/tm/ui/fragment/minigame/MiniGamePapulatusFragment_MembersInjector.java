package com.callalin.tm.ui.fragment.minigame;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.LocaleManager;
import com.callalin.tm.data.manager.NxLogManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MiniGamePapulatusFragment_MembersInjector implements MembersInjector<MiniGamePapulatusFragment> {
  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<NxLogManager> nxLogManagerProvider;

  public MiniGamePapulatusFragment_MembersInjector(Provider<LocaleManager> localeManagerProvider,
      Provider<NxLogManager> nxLogManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
    this.nxLogManagerProvider = nxLogManagerProvider;
  }

  public static MembersInjector<MiniGamePapulatusFragment> create(
      Provider<LocaleManager> localeManagerProvider, Provider<NxLogManager> nxLogManagerProvider) {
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
