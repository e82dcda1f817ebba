/*
 * Writes the alarmMediaPlayerManager field of an existing AlarmSoundViewModel. injectMembers
 * resolves the provider and delegates to the static injectAlarmMediaPlayerManager.
 * AlarmSoundViewModel_Factory calls that same static method directly right after construction, so
 * both paths set the field the same way.
 */
package com.callalin.tm.ui.viewmodel.alarm;

import dagger.MembersInjector;

import com.callalin.tm.util.AlarmMediaPlayerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AlarmSoundViewModel_MembersInjector implements MembersInjector<AlarmSoundViewModel> {
  private final Provider<AlarmMediaPlayerManager> alarmMediaPlayerManagerProvider;

  public AlarmSoundViewModel_MembersInjector(
      Provider<AlarmMediaPlayerManager> alarmMediaPlayerManagerProvider) {
    this.alarmMediaPlayerManagerProvider = alarmMediaPlayerManagerProvider;
  }

  public static MembersInjector<AlarmSoundViewModel> create(
      Provider<AlarmMediaPlayerManager> alarmMediaPlayerManagerProvider) {
    return new AlarmSoundViewModel_MembersInjector(alarmMediaPlayerManagerProvider);
  }

  @Override
  public void injectMembers(AlarmSoundViewModel instance) {
    // Resolves the provider on every call, so injecting two instances asks the provider twice.
    injectAlarmMediaPlayerManager(instance, alarmMediaPlayerManagerProvider.get());
  }

  /**
   * Records which field this method writes, so the field name in AlarmSoundViewModel must match
   * it.
   */
  @InjectedFieldSignature("com.callalin.tm.ui.viewmodel.alarm.AlarmSoundViewModel.alarmMediaPlayerManager")
  public static void injectAlarmMediaPlayerManager(AlarmSoundViewModel instance,
      AlarmMediaPlayerManager alarmMediaPlayerManager) {
    // Plain field assignment, so the field must be accessible from this package, and each call
    // overwrites any earlier value.
    instance.alarmMediaPlayerManager = alarmMediaPlayerManager;
  }
}
