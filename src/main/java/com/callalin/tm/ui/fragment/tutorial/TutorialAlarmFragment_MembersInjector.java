package com.callalin.tm.ui.fragment.tutorial;

import G.g_2;

import com.callalin.tm.data.manager.LocaleManager;
import com.callalin.tm.data.manager.NxLogManager;
import com.callalin.tm.util.AlarmMediaPlayerManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

@e_2
@r_2
public final class TutorialAlarmFragment_MembersInjector implements g_2<TutorialAlarmFragment> {
  private final c_2<AlarmMediaPlayerManager> alarmMediaPlayerManagerProvider;

  private final c_2<NxLogManager> nxLogManagerProvider;

  private final c_2<LocaleManager> localeManagerProvider;

  public TutorialAlarmFragment_MembersInjector(
      c_2<AlarmMediaPlayerManager> alarmMediaPlayerManagerProvider,
      c_2<NxLogManager> nxLogManagerProvider, c_2<LocaleManager> localeManagerProvider) {
    this.alarmMediaPlayerManagerProvider = alarmMediaPlayerManagerProvider;
    this.nxLogManagerProvider = nxLogManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  public static g_2<TutorialAlarmFragment> create(
      c_2<AlarmMediaPlayerManager> alarmMediaPlayerManagerProvider,
      c_2<NxLogManager> nxLogManagerProvider, c_2<LocaleManager> localeManagerProvider) {
    return new TutorialAlarmFragment_MembersInjector(alarmMediaPlayerManagerProvider, nxLogManagerProvider, localeManagerProvider);
  }

  @Override
  public void injectMembers(TutorialAlarmFragment instance) {
    // Fields are set in this order: alarm player, then log manager, then locale manager. Each
    // setter only assigns, so the order has no dependency. If a get() throws, the fields after it
    // stay unassigned by this call.
    injectAlarmMediaPlayerManager(instance, alarmMediaPlayerManagerProvider.get());
    injectNxLogManager(instance, nxLogManagerProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
  }

  /**
   * The static setters allow a single field to be set without a provider. Each annotation string
   * must match the field's full name.
   */
  @InjectedFieldSignature("com.callalin.tm.ui.fragment.tutorial.TutorialAlarmFragment.alarmMediaPlayerManager")
  public static void injectAlarmMediaPlayerManager(TutorialAlarmFragment instance,
      AlarmMediaPlayerManager alarmMediaPlayerManager) {
    instance.alarmMediaPlayerManager = alarmMediaPlayerManager;
  }

  @InjectedFieldSignature("com.callalin.tm.ui.fragment.tutorial.TutorialAlarmFragment.nxLogManager")
  public static void injectNxLogManager(TutorialAlarmFragment instance, NxLogManager nxLogManager) {
    instance.nxLogManager = nxLogManager;
  }

  @InjectedFieldSignature("com.callalin.tm.ui.fragment.tutorial.TutorialAlarmFragment.localeManager")
  public static void injectLocaleManager(TutorialAlarmFragment instance,
      LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }
}
