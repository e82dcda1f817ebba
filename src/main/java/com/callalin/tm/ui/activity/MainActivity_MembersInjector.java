/*
 * Fills seven dependency fields of a MainActivity from seven Provider objects kept since
 * construction. injectMembers calls get() once on each Provider in a fixed order. The four values
 * declared for the base activity go through BaseActivity_MembersInjector first, and the three
 * MainActivity fields are then set by this class's own static methods. Those static methods can
 * also be called alone to set a single field. The injector holds nothing but the Providers, so one
 * instance can serve many activities.
 */
package com.callalin.tm.ui.activity;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.AppStateManager;
import com.callalin.tm.data.manager.LocaleManager;
import com.callalin.tm.data.manager.NxLogManager;
import com.callalin.tm.data.manager.TMAlarmManager;
import com.callalin.tm.data.manager.ToyManager;
import com.callalin.tm.data.manager.WidgetManager;
import com.callalin.tm.ui.activity.base.BaseActivity_MembersInjector;
import com.callalin.tm.util.AppLifecycleManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are read only inside injectMembers, once per call. Whether two activities end up
   * sharing one object therefore depends on what each Provider returns from get(), not on this
   * class.
   */
  private final Provider<NxLogManager> nxLogManagerProvider;

  private final Provider<AppLifecycleManager> mAppLifecycleManagerProvider;

  private final Provider<ToyManager> toyManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<WidgetManager> widgetManagerProvider;

  private final Provider<TMAlarmManager> tMAlarmManagerProvider;

  /**
   * Stores the seven Provider values exactly as given. Nothing is null-checked here, so a null argument
   * only fails later, when injectMembers calls get() on it.
   */
  public MainActivity_MembersInjector(Provider<NxLogManager> nxLogManagerProvider,
      Provider<AppLifecycleManager> mAppLifecycleManagerProvider,
      Provider<ToyManager> toyManagerProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<WidgetManager> widgetManagerProvider,
      Provider<TMAlarmManager> tMAlarmManagerProvider) {
    this.nxLogManagerProvider = nxLogManagerProvider;
    this.mAppLifecycleManagerProvider = mAppLifecycleManagerProvider;
    this.toyManagerProvider = toyManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.widgetManagerProvider = widgetManagerProvider;
    this.tMAlarmManagerProvider = tMAlarmManagerProvider;
  }

  /**
   * Static factory that only forwards its arguments to the constructor in the same order, handing
   * callers the MembersInjector interface rather than this concrete class.
   */
  public static MembersInjector<MainActivity> create(
      Provider<NxLogManager> nxLogManagerProvider,
      Provider<AppLifecycleManager> mAppLifecycleManagerProvider,
      Provider<ToyManager> toyManagerProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<WidgetManager> widgetManagerProvider,
      Provider<TMAlarmManager> tMAlarmManagerProvider) {
    return new MainActivity_MembersInjector(nxLogManagerProvider, mAppLifecycleManagerProvider, toyManagerProvider, localeManagerProvider, appStateManagerProvider, widgetManagerProvider, tMAlarmManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Base-class fields are written first. If any get() throws, the method stops there: fields
    // already written stay set and the later ones are left untouched.
    BaseActivity_MembersInjector.injectNxLogManager(instance, nxLogManagerProvider.get());
    BaseActivity_MembersInjector.injectMAppLifecycleManager(instance, mAppLifecycleManagerProvider.get());
    BaseActivity_MembersInjector.injectToyManager(instance, toyManagerProvider.get());
    BaseActivity_MembersInjector.injectLocaleManager(instance, localeManagerProvider.get());
    // The three fields declared on MainActivity itself follow, each taking exactly one get() per
    // injection.
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectWidgetManager(instance, widgetManagerProvider.get());
    injectTMAlarmManager(instance, tMAlarmManagerProvider.get());
  }

  /**
   * Plain field write with no null check, so passing null clears the field. The direct assignment
   * compiles only because the field is not private and this class lives in the same package.
   */
  @InjectedFieldSignature("com.callalin.tm.ui.activity.MainActivity.appStateManager")
  public static void injectAppStateManager(MainActivity instance,
      AppStateManager appStateManager) {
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
