package com.callalin.tm.ui.activity.alarm;

import G.g_2;

import com.callalin.tm.data.manager.AppStateManager;
import com.callalin.tm.data.manager.LocaleManager;
import com.callalin.tm.data.manager.NxLogManager;
import com.callalin.tm.data.manager.ToyManager;
import com.callalin.tm.ui.activity.base.BaseActivity_MembersInjector;
import com.callalin.tm.util.AppLifecycleManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

@e_2
@r_2
public final class AlarmMissionSettingActivity_MembersInjector implements g_2<AlarmMissionSettingActivity> {
  private final c_2<NxLogManager> nxLogManagerProvider;

  private final c_2<AppLifecycleManager> mAppLifecycleManagerProvider;

  private final c_2<ToyManager> toyManagerProvider;

  private final c_2<LocaleManager> localeManagerProvider;

  private final c_2<AppStateManager> appStateManagerProvider;

  /**
   * Keeps the arguments without calling them. Each one is read with get() only when injectMembers
   * runs, not at construction.
   */
  public AlarmMissionSettingActivity_MembersInjector(c_2<NxLogManager> nxLogManagerProvider,
      c_2<AppLifecycleManager> mAppLifecycleManagerProvider,
      c_2<ToyManager> toyManagerProvider, c_2<LocaleManager> localeManagerProvider,
      c_2<AppStateManager> appStateManagerProvider) {
    this.nxLogManagerProvider = nxLogManagerProvider;
    this.mAppLifecycleManagerProvider = mAppLifecycleManagerProvider;
    this.toyManagerProvider = toyManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  /**
   * Same result as the constructor, but typed as g_2 so callers do not depend on this class.
   */
  public static g_2<AlarmMissionSettingActivity> create(
      c_2<NxLogManager> nxLogManagerProvider,
      c_2<AppLifecycleManager> mAppLifecycleManagerProvider,
      c_2<ToyManager> toyManagerProvider, c_2<LocaleManager> localeManagerProvider,
      c_2<AppStateManager> appStateManagerProvider) {
    return new AlarmMissionSettingActivity_MembersInjector(nxLogManagerProvider, mAppLifecycleManagerProvider, toyManagerProvider, localeManagerProvider, appStateManagerProvider);
  }

  /**
   * The order is base class fields first, then the subclass field. get() is called on every
   * invocation, so a repeated injection fetches each value again.
   */
  @Override
  public void injectMembers(AlarmMissionSettingActivity instance) {
    BaseActivity_MembersInjector.injectNxLogManager(instance, nxLogManagerProvider.get());
    BaseActivity_MembersInjector.injectMAppLifecycleManager(instance, mAppLifecycleManagerProvider.get());
    BaseActivity_MembersInjector.injectToyManager(instance, toyManagerProvider.get());
    BaseActivity_MembersInjector.injectLocaleManager(instance, localeManagerProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
  }

  /**
   * The string must equal the field's fully qualified name. Renaming appStateManager in the
   * activity requires updating both this string and the assignment.
   */
  @InjectedFieldSignature("com.callalin.tm.ui.activity.alarm.AlarmMissionSettingActivity.appStateManager")
  public static void injectAppStateManager(AlarmMissionSettingActivity instance,
      AppStateManager appStateManager) {
    // Writes the field directly, so appStateManager cannot be private in
    // AlarmMissionSettingActivity.
    instance.appStateManager = appStateManager;
  }
}
