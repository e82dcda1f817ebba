package com.callalin.tm.ui.activity;

import G.g_2;

import com.callalin.tm.data.manager.AppStateManager;
import com.callalin.tm.data.manager.LocaleManager;
import com.callalin.tm.data.manager.NxLogManager;
import com.callalin.tm.data.manager.TMAlarmManager;
import com.callalin.tm.data.manager.ToyManager;
import com.callalin.tm.data.manager.WidgetManager;
import com.callalin.tm.ui.activity.base.BaseActivity_MembersInjector;
import com.callalin.tm.util.AppLifecycleManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

/**
 * Fills seven fields of a MainActivity. The first four are declared on the base activity and set
 * through BaseActivity_MembersInjector. The last three belong to MainActivity itself.
 */
@e_2
@r_2
public final class MainActivity_MembersInjector implements g_2<MainActivity> {
  private final c_2<NxLogManager> nxLogManagerProvider;

  private final c_2<AppLifecycleManager> mAppLifecycleManagerProvider;

  private final c_2<ToyManager> toyManagerProvider;

  private final c_2<LocaleManager> localeManagerProvider;

  private final c_2<AppStateManager> appStateManagerProvider;

  private final c_2<WidgetManager> widgetManagerProvider;

  private final c_2<TMAlarmManager> tMAlarmManagerProvider;

  /**
   * Stores the seven c_2 values exactly as given. Nothing is null-checked here, so a null argument
   * only fails later, when injectMembers calls get() on it.
   */
  public MainActivity_MembersInjector(c_2<NxLogManager> nxLogManagerProvider,
      c_2<AppLifecycleManager> mAppLifecycleManagerProvider,
      c_2<ToyManager> toyManagerProvider, c_2<LocaleManager> localeManagerProvider,
      c_2<AppStateManager> appStateManagerProvider,
      c_2<WidgetManager> widgetManagerProvider,
      c_2<TMAlarmManager> tMAlarmManagerProvider) {
    this.nxLogManagerProvider = nxLogManagerProvider;
    this.mAppLifecycleManagerProvider = mAppLifecycleManagerProvider;
    this.toyManagerProvider = toyManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.widgetManagerProvider = widgetManagerProvider;
    this.tMAlarmManagerProvider = tMAlarmManagerProvider;
  }

  /**
   * Each parameter has a different type argument, so passing arguments in the wrong order fails to
   * compile instead of mixing up managers.
   */
  public static g_2<MainActivity> create(
      c_2<NxLogManager> nxLogManagerProvider,
      c_2<AppLifecycleManager> mAppLifecycleManagerProvider,
      c_2<ToyManager> toyManagerProvider, c_2<LocaleManager> localeManagerProvider,
      c_2<AppStateManager> appStateManagerProvider,
      c_2<WidgetManager> widgetManagerProvider,
      c_2<TMAlarmManager> tMAlarmManagerProvider) {
    return new MainActivity_MembersInjector(nxLogManagerProvider, mAppLifecycleManagerProvider, toyManagerProvider, localeManagerProvider, appStateManagerProvider, widgetManagerProvider, tMAlarmManagerProvider);
  }

  /**
   * Calls get() once per field on every call. Injecting the same activity twice therefore fetches
   * and overwrites all seven fields again. Base-class fields are assigned before MainActivity's
   * own.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    BaseActivity_MembersInjector.injectNxLogManager(instance, nxLogManagerProvider.get());
    BaseActivity_MembersInjector.injectMAppLifecycleManager(instance, mAppLifecycleManagerProvider.get());
    BaseActivity_MembersInjector.injectToyManager(instance, toyManagerProvider.get());
    BaseActivity_MembersInjector.injectLocaleManager(instance, localeManagerProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectWidgetManager(instance, widgetManagerProvider.get());
    injectTMAlarmManager(instance, tMAlarmManagerProvider.get());
  }

  /**
   * The string names the target field, and the compiler does not check it. It must follow any
   * rename of MainActivity.appStateManager.
   */
  @InjectedFieldSignature("com.callalin.tm.ui.activity.MainActivity.appStateManager")
  public static void injectAppStateManager(MainActivity instance,
      AppStateManager appStateManager) {
    // Direct field write, so appStateManager must stay visible to this package and must not be
    // private.
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.callalin.tm.ui.activity.MainActivity.widgetManager")
  public static void injectWidgetManager(MainActivity instance, WidgetManager widgetManager) {
    instance.widgetManager = widgetManager;
  }

  @InjectedFieldSignature("com.callalin.tm.ui.activity.MainActivity.tMAlarmManager")
  public static void injectTMAlarmManager(MainActivity instance, TMAlarmManager tMAlarmManager) {
    instance.tMAlarmManager = tMAlarmManager;
  }
}
