package com.callalin.tm.ui.fragment.tutorial;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.LocaleManager;
import com.callalin.tm.data.manager.NxLogManager;
import com.callalin.tm.util.AlarmMediaPlayerManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TutorialAlarmFragment_MembersInjector implements MembersInjector<TutorialAlarmFragment> {
  private final Provider<AlarmMediaPlayerManager> alarmMediaPlayerManagerProvider;

  private final Provider<NxLogManager> nxLogManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  public TutorialAlarmFragment_MembersInjector(
      Provider<AlarmMediaPlayerManager> alarmMediaPlayerManagerProvider,
      Provider<NxLogManager> nxLogManagerProvider, Provider<LocaleManager> localeManagerProvider) {
    this.alarmMediaPlayerManagerProvider = alarmMediaPlayerManagerProvider;
    this.nxLogManagerProvider = nxLogManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  public static MembersInjector<TutorialAlarmFragment> create(
      Provider<AlarmMediaPlayerManager> alarmMediaPlayerManagerProvider,
      Provider<NxLogManager> nxLogManagerProvider, Provider<LocaleManager> localeManagerProvider) {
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
