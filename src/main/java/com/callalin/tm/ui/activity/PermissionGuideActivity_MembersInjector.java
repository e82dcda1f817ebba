package com.callalin.tm.ui.activity;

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

/**
 * Fills five fields of a PermissionGuideActivity. Four are declared on the base activity and set
 * through BaseActivity_MembersInjector. Only appStateManager is set on the subclass itself.
 */
@e_2
@r_2
public final class PermissionGuideActivity_MembersInjector implements g_2<PermissionGuideActivity> {
  private final c_2<NxLogManager> nxLogManagerProvider;

  private final c_2<AppLifecycleManager> mAppLifecycleManagerProvider;

  private final c_2<ToyManager> toyManagerProvider;

  private final c_2<LocaleManager> localeManagerProvider;

  private final c_2<AppStateManager> appStateManagerProvider;

  /**
   * Keeps the five c_2 values without null checks, so a missing one fails only inside
   * injectMembers.
   */
  public PermissionGuideActivity_MembersInjector(c_2<NxLogManager> nxLogManagerProvider,
      c_2<AppLifecycleManager> mAppLifecycleManagerProvider,
      c_2<ToyManager> toyManagerProvider, c_2<LocaleManager> localeManagerProvider,
      c_2<AppStateManager> appStateManagerProvider) {
    this.nxLogManagerProvider = nxLogManagerProvider;
    this.mAppLifecycleManagerProvider = mAppLifecycleManagerProvider;
    this.toyManagerProvider = toyManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static g_2<PermissionGuideActivity> create(
      c_2<NxLogManager> nxLogManagerProvider,
      c_2<AppLifecycleManager> mAppLifecycleManagerProvider,
      c_2<ToyManager> toyManagerProvider, c_2<LocaleManager> localeManagerProvider,
      c_2<AppStateManager> appStateManagerProvider) {
    return new PermissionGuideActivity_MembersInjector(nxLogManagerProvider, mAppLifecycleManagerProvider, toyManagerProvider, localeManagerProvider, appStateManagerProvider);
  }

  /**
   * Each field gets a fresh get() call every time this runs, so repeated injection replaces
   * earlier values. Base fields are set first.
   */
  @Override
  public void injectMembers(PermissionGuideActivity instance) {
    BaseActivity_MembersInjector.injectNxLogManager(instance, nxLogManagerProvider.get());
    BaseActivity_MembersInjector.injectMAppLifecycleManager(instance, mAppLifecycleManagerProvider.get());
    BaseActivity_MembersInjector.injectToyManager(instance, toyManagerProvider.get());
    BaseActivity_MembersInjector.injectLocaleManager(instance, localeManagerProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
  }

  /**
   * The field name is a plain string that the compiler does not check. Update it whenever
   * PermissionGuideActivity.appStateManager is renamed.
   */
  @InjectedFieldSignature("com.callalin.tm.ui.activity.PermissionGuideActivity.appStateManager")
  public static void injectAppStateManager(PermissionGuideActivity instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }
}
