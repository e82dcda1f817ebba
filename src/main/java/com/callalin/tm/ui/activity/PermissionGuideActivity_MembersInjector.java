/*
 * Fills five dependency fields of a PermissionGuideActivity from Providers kept since
 * construction. injectMembers calls get() once on each Provider and sets the four base-activity
 * values through BaseActivity_MembersInjector. It then writes appStateManager through this class's
 * own static method, which can also be used alone to set just that field.
 */
package com.callalin.tm.ui.activity;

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
public final class PermissionGuideActivity_MembersInjector implements MembersInjector<PermissionGuideActivity> {
  /**
   * Every injectMembers call asks each Provider anew. A Provider that builds a new object per
   * get() therefore gives each activity its own copy.
   */
  private final Provider<NxLogManager> nxLogManagerProvider;

  private final Provider<AppLifecycleManager> mAppLifecycleManagerProvider;

  private final Provider<ToyManager> toyManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Keeps the five Provider values without null checks, so a missing one fails only inside
   * injectMembers.
   */
  public PermissionGuideActivity_MembersInjector(Provider<NxLogManager> nxLogManagerProvider,
      Provider<AppLifecycleManager> mAppLifecycleManagerProvider,
      Provider<ToyManager> toyManagerProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.nxLogManagerProvider = nxLogManagerProvider;
    this.mAppLifecycleManagerProvider = mAppLifecycleManagerProvider;
    this.toyManagerProvider = toyManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  /**
   * Static factory that forwards its five arguments unchanged to the constructor and returns the
   * result typed as the MembersInjector interface.
   */
  public static MembersInjector<PermissionGuideActivity> create(
      Provider<NxLogManager> nxLogManagerProvider,
      Provider<AppLifecycleManager> mAppLifecycleManagerProvider,
      Provider<ToyManager> toyManagerProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new PermissionGuideActivity_MembersInjector(nxLogManagerProvider, mAppLifecycleManagerProvider, toyManagerProvider, localeManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(PermissionGuideActivity instance) {
    // Order is fixed: base fields first, appStateManager last. A get() that throws leaves the
    // fields written so far in place and skips the rest.
    BaseActivity_MembersInjector.injectNxLogManager(instance, nxLogManagerProvider.get());
    BaseActivity_MembersInjector.injectMAppLifecycleManager(instance, mAppLifecycleManagerProvider.get());
    BaseActivity_MembersInjector.injectToyManager(instance, toyManagerProvider.get());
    BaseActivity_MembersInjector.injectLocaleManager(instance, localeManagerProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
  }

  /**
   * Assigns the value directly with no null check. This needs appStateManager to be visible within
   * this package, because no reflection is used.
   */
  @InjectedFieldSignature("com.callalin.tm.ui.activity.PermissionGuideActivity.appStateManager")
  public static void injectAppStateManager(PermissionGuideActivity instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }
}
