/*
 * Fills the three injected fields of an AlarmSoundPlayService from providers. injectMembers takes
 * one value from each provider, in the order media player manager, BGM repository, alarm manager,
 * and hands each value to a static setter that writes straight into the service's field. The
 * setters are public and static, so a single field can be set without an instance of this
 * injector.
 */
package com.callalin.tm.service;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.TMAlarmManager;
import com.callalin.tm.data.repository.BGMRepository;
import com.callalin.tm.util.AlarmMediaPlayerManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AlarmSoundPlayService_MembersInjector implements MembersInjector<AlarmSoundPlayService> {
  /**
   * Only the providers are stored, and get() is called inside injectMembers rather than at
   * construction. Whatever scoping a provider applies therefore decides whether the service
   * receives a shared instance or a fresh one.
   */
  private final Provider<AlarmMediaPlayerManager> alarmMediaPlayerManagerProvider;

  private final Provider<BGMRepository> bgmRepositoryProvider;

  private final Provider<TMAlarmManager> tMAlarmManagerProvider;

  public AlarmSoundPlayService_MembersInjector(
      Provider<AlarmMediaPlayerManager> alarmMediaPlayerManagerProvider,
      Provider<BGMRepository> bgmRepositoryProvider, Provider<TMAlarmManager> tMAlarmManagerProvider) {
    this.alarmMediaPlayerManagerProvider = alarmMediaPlayerManagerProvider;
    this.bgmRepositoryProvider = bgmRepositoryProvider;
    this.tMAlarmManagerProvider = tMAlarmManagerProvider;
  }

  /**
   * Factory with the same argument order as the constructor.
   */
  public static MembersInjector<AlarmSoundPlayService> create(
      Provider<AlarmMediaPlayerManager> alarmMediaPlayerManagerProvider,
      Provider<BGMRepository> bgmRepositoryProvider, Provider<TMAlarmManager> tMAlarmManagerProvider) {
    return new AlarmSoundPlayService_MembersInjector(alarmMediaPlayerManagerProvider, bgmRepositoryProvider, tMAlarmManagerProvider);
  }

  @Override
  public void injectMembers(AlarmSoundPlayService instance) {
    // Each get() runs on every call, so injecting the same service twice asks each provider again.
    injectAlarmMediaPlayerManager(instance, alarmMediaPlayerManagerProvider.get());
    injectBgmRepository(instance, bgmRepositoryProvider.get());
    injectTMAlarmManager(instance, tMAlarmManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.service.AlarmSoundPlayService.alarmMediaPlayerManager")
  public static void injectAlarmMediaPlayerManager(AlarmSoundPlayService instance,
      AlarmMediaPlayerManager alarmMediaPlayerManager) {
    // Writes the field directly, so the field must be non-private and visible within this package.
    instance.alarmMediaPlayerManager = alarmMediaPlayerManager;
  }

  @InjectedFieldSignature("com.callalin.tm.service.AlarmSoundPlayService.bgmRepository")
  public static void injectBgmRepository(AlarmSoundPlayService instance,
      BGMRepository bgmRepository) {
    instance.bgmRepository = bgmRepository;
  }

  @InjectedFieldSignature("com.callalin.tm.service.AlarmSoundPlayService.tMAlarmManager")
  public static void injectTMAlarmManager(AlarmSoundPlayService instance,
      TMAlarmManager tMAlarmManager) {
    instance.tMAlarmManager = tMAlarmManager;
  }
}
