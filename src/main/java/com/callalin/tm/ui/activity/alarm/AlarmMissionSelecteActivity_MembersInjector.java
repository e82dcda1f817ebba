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
public final class AlarmMissionSelecteActivity_MembersInjector implements g_2<AlarmMissionSelecteActivity> {
  private final c_2<NxLogManager> nxLogManagerProvider;

  private final c_2<AppLifecycleManager> mAppLifecycleManagerProvider;

  private final c_2<ToyManager> toyManagerProvider;

  private final c_2<LocaleManager> localeManagerProvider;

  private final c_2<AppStateManager> appStateManagerProvider;

  /**
   * Stores each argument without calling it. Values are fetched with get() only inside
   * injectMembers, so constructing this injector resolves nothing.
   */
  public AlarmMissionSelecteActivity_MembersInjector(
      c_2<NxLogManager> nxLogManagerProvider,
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
   * A static factory that gives the same result as the constructor. It returns the g_2 interface
   * type rather than this class.
   */
  public static g_2<AlarmMissionSelecteActivity> create(
      c_2<NxLogManager> nxLogManagerProvider,
      c_2<AppLifecycleManager> mAppLifecycleManagerProvider,
      c_2<ToyManager> toyManagerProvider, c_2<LocaleManager> localeManagerProvider,
      c_2<AppStateManager> appStateManagerProvider) {
    return new AlarmMissionSelecteActivity_MembersInjector(nxLogManagerProvider, mAppLifecycleManagerProvider, toyManagerProvider, localeManagerProvider, appStateManagerProvider);
  }

  /**
   * Inherited BaseActivity fields are set first and the subclass field last. Every call runs get()
   * again, so injecting twice fetches every value twice.
   */
  @Override
  public void injectMembers(AlarmMissionSelecteActivity instance) {
    BaseActivity_MembersInjector.injectNxLogManager(instance, nxLogManagerProvider.get());
    BaseActivity_MembersInjector.injectMAppLifecycleManager(instance, mAppLifecycleManagerProvider.get());
    BaseActivity_MembersInjector.injectToyManager(instance, toyManagerProvider.get());
    BaseActivity_MembersInjector.injectLocaleManager(instance, localeManagerProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
  }

  /**
   * The annotation string names the field's fully qualified path. If appStateManager is renamed or
   * moved, the string and the assignment below must change with it.
   */
  @InjectedFieldSignature("com.callalin.tm.ui.activity.alarm.AlarmMissionSelecteActivity.appStateManager")
  public static void injectAppStateManager(AlarmMissionSelecteActivity instance,
      AppStateManager appStateManager) {
    // This is a direct field write, so appStateManager must stay non-private and visible from this
    // package.
    instance.appStateManager = appStateManager;
  }
}
