/*
 * Injects the five dependencies of an AlarmMissionSettingActivity from providers supplied at
 * construction. injectMembers routes the four BaseActivity fields through
 * BaseActivity_MembersInjector's static setters and writes appStateManager itself through its own
 * static method. Every call to injectMembers fetches from each provider again, so calling it twice
 * may replace fields with new instances, depending on each binding's scope.
 */
package com.callalin.tm.ui.activity.alarm;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.AppStateManager;
import com.callalin.tm.data.manager.LocaleManager;
import com.callalin.tm.data.manager.NxLogManager;
import com.callalin.tm.data.manager.ToyManager;
import com.callalin.tm.ui.activity.base.BaseActivity_MembersInjector;
import com.callalin.tm.util.AppLifecycleManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AlarmMissionSettingActivity_MembersInjector implements MembersInjector<AlarmMissionSettingActivity> {
  /**
   * Only providers are kept here; no dependency is obtained until injectMembers runs.
   */
  private final Provider<NxLogManager> nxLogManagerProvider;

  private final Provider<AppLifecycleManager> mAppLifecycleManagerProvider;

  private final Provider<ToyManager> toyManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public AlarmMissionSettingActivity_MembersInjector(Provider<NxLogManager> nxLogManagerProvider,
      Provider<AppLifecycleManager> mAppLifecycleManagerProvider,
      Provider<ToyManager> toyManagerProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    // Arguments are stored as given; a null provider fails only when injectMembers calls get() on
    // it.
    this.nxLogManagerProvider = nxLogManagerProvider;
    this.mAppLifecycleManagerProvider = mAppLifecycleManagerProvider;
    this.toyManagerProvider = toyManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  /**
   * Same result as the constructor, but typed as MembersInjector so callers do not depend on this class.
   */
  public static MembersInjector<AlarmMissionSettingActivity> create(
      Provider<NxLogManager> nxLogManagerProvider,
      Provider<AppLifecycleManager> mAppLifecycleManagerProvider,
      Provider<ToyManager> toyManagerProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new AlarmMissionSettingActivity_MembersInjector(nxLogManagerProvider, mAppLifecycleManagerProvider, toyManagerProvider, localeManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(AlarmMissionSettingActivity instance) {
    // Inherited fields are assigned before the subclass's own appStateManager, following the class
    // hierarchy from base to subclass.
    BaseActivity_MembersInjector.injectNxLogManager(instance, nxLogManagerProvider.get());
    BaseActivity_MembersInjector.injectMAppLifecycleManager(instance, mAppLifecycleManagerProvider.get());
    BaseActivity_MembersInjector.injectToyManager(instance, toyManagerProvider.get());
    BaseActivity_MembersInjector.injectLocaleManager(instance, localeManagerProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
  }

  /**
   * Static so it can be called with an AppStateManager obtained elsewhere; the annotation names
   * the exact field it writes, which must be visible from this package.
   */
  @InjectedFieldSignature("com.callalin.tm.ui.activity.alarm.AlarmMissionSettingActivity.appStateManager")
  public static void injectAppStateManager(AlarmMissionSettingActivity instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }
}
