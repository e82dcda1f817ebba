/*
 * Sets every injected field of an AlarmMissionSelecteActivity from five providers captured in the
 * constructor. The four fields that belong to BaseActivity go through
 * BaseActivity_MembersInjector's static helpers, and only appStateManager, declared on this
 * activity, is written here. Each injectMembers call requests a value from every provider again,
 * so whether repeated calls share instances depends on how each binding is scoped.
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
public final class AlarmMissionSelecteActivity_MembersInjector implements MembersInjector<AlarmMissionSelecteActivity> {
  /**
   * Providers rather than values are held, so no dependency is created until injection runs.
   */
  private final Provider<NxLogManager> nxLogManagerProvider;

  private final Provider<AppLifecycleManager> mAppLifecycleManagerProvider;

  private final Provider<ToyManager> toyManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public AlarmMissionSelecteActivity_MembersInjector(
      Provider<NxLogManager> nxLogManagerProvider,
      Provider<AppLifecycleManager> mAppLifecycleManagerProvider,
      Provider<ToyManager> toyManagerProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    // No null check is made here; a null provider would throw only when injectMembers calls get()
    // on it.
    this.nxLogManagerProvider = nxLogManagerProvider;
    this.mAppLifecycleManagerProvider = mAppLifecycleManagerProvider;
    this.toyManagerProvider = toyManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  /**
   * A static factory that gives the same result as the constructor. It returns the MembersInjector interface
   * type rather than this class.
   */
  public static MembersInjector<AlarmMissionSelecteActivity> create(
      Provider<NxLogManager> nxLogManagerProvider,
      Provider<AppLifecycleManager> mAppLifecycleManagerProvider,
      Provider<ToyManager> toyManagerProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new AlarmMissionSelecteActivity_MembersInjector(nxLogManagerProvider, mAppLifecycleManagerProvider, toyManagerProvider, localeManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(AlarmMissionSelecteActivity instance) {
    // Superclass fields are filled first and the activity's own field last, in the same order as
    // the constructor's parameters.
    BaseActivity_MembersInjector.injectNxLogManager(instance, nxLogManagerProvider.get());
    BaseActivity_MembersInjector.injectMAppLifecycleManager(instance, mAppLifecycleManagerProvider.get());
    BaseActivity_MembersInjector.injectToyManager(instance, toyManagerProvider.get());
    BaseActivity_MembersInjector.injectLocaleManager(instance, localeManagerProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method assigns; the direct write needs
   * that field to be non-private and reachable from this package.
   */
  @InjectedFieldSignature("com.callalin.tm.ui.activity.alarm.AlarmMissionSelecteActivity.appStateManager")
  public static void injectAppStateManager(AlarmMissionSelecteActivity instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }
}
