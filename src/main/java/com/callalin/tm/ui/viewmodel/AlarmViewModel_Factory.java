/*
 * Builds AlarmViewModel instances from six dependencies. The constructor or create stores one
 * provider per dependency. get pulls a value from each provider in constructor-argument order and
 * passes the values to newInstance, which calls the AlarmViewModel constructor. newInstance can
 * also be called directly with objects already built.
 */
package com.callalin.tm.ui.viewmodel;

import com.callalin.tm.data.manager.LocaleManager;
import com.callalin.tm.data.manager.NxLogManager;
import com.callalin.tm.data.manager.TMAlarmManager;
import com.callalin.tm.data.repository.BGMRepository;
import com.callalin.tm.data.repository.CDNImageRemoteRepository;
import com.callalin.tm.data.repository.WidgetRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class AlarmViewModel_Factory implements Factory<AlarmViewModel> {
  /**
   * Each provider is kept rather than its value, so nothing is resolved until get is called.
   */
  private final Provider<TMAlarmManager> tmAlarmManagerProvider;

  private final Provider<WidgetRepository> widgetRepositoryProvider;

  private final Provider<NxLogManager> nxLogManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<CDNImageRemoteRepository> cdnImageRemoteRepositoryProvider;

  private final Provider<BGMRepository> bgmRepositoryProvider;

  public AlarmViewModel_Factory(Provider<TMAlarmManager> tmAlarmManagerProvider,
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<NxLogManager> nxLogManagerProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<CDNImageRemoteRepository> cdnImageRemoteRepositoryProvider,
      Provider<BGMRepository> bgmRepositoryProvider) {
    this.tmAlarmManagerProvider = tmAlarmManagerProvider;
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.nxLogManagerProvider = nxLogManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.cdnImageRemoteRepositoryProvider = cdnImageRemoteRepositoryProvider;
    this.bgmRepositoryProvider = bgmRepositoryProvider;
  }

  @Override
  public AlarmViewModel get() {
    // Every call builds a new AlarmViewModel and asks each provider again. Arguments are fetched
    // left to right, TMAlarmManager first and BGMRepository last, so a provider that throws stops
    // the build before any later provider is asked.
    return newInstance(tmAlarmManagerProvider.get(), widgetRepositoryProvider.get(), nxLogManagerProvider.get(), localeManagerProvider.get(), cdnImageRemoteRepositoryProvider.get(), bgmRepositoryProvider.get());
  }

  public static AlarmViewModel_Factory create(Provider<TMAlarmManager> tmAlarmManagerProvider,
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<NxLogManager> nxLogManagerProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<CDNImageRemoteRepository> cdnImageRemoteRepositoryProvider,
      Provider<BGMRepository> bgmRepositoryProvider) {
    // create is a static alternative to the constructor and stores the same six providers.
    return new AlarmViewModel_Factory(tmAlarmManagerProvider, widgetRepositoryProvider, nxLogManagerProvider, localeManagerProvider, cdnImageRemoteRepositoryProvider, bgmRepositoryProvider);
  }

  public static AlarmViewModel newInstance(TMAlarmManager tmAlarmManager,
      WidgetRepository widgetRepository, NxLogManager nxLogManager, LocaleManager localeManager,
      CDNImageRemoteRepository cdnImageRemoteRepository, BGMRepository bgmRepository) {
    // The argument order here must match AlarmViewModel's constructor. This is the one place in
    // the file that calls the constructor.
    return new AlarmViewModel(tmAlarmManager, widgetRepository, nxLogManager, localeManager, cdnImageRemoteRepository, bgmRepository);
  }
}
