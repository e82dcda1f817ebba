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

@e_2
@r_2
public final class LoginActivity_MembersInjector implements g_2<LoginActivity> {
  private final c_2<NxLogManager> nxLogManagerProvider;

  private final c_2<AppLifecycleManager> mAppLifecycleManagerProvider;

  private final c_2<ToyManager> toyManagerProvider;

  private final c_2<LocaleManager> localeManagerProvider;

  private final c_2<AppStateManager> appStateManagerProvider;

  public LoginActivity_MembersInjector(c_2<NxLogManager> nxLogManagerProvider,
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
   * Arguments are taken in the same order as the constructor, with one provider for each injected
   * field.
   */
  public static g_2<LoginActivity> create(
      c_2<NxLogManager> nxLogManagerProvider,
      c_2<AppLifecycleManager> mAppLifecycleManagerProvider,
      c_2<ToyManager> toyManagerProvider, c_2<LocaleManager> localeManagerProvider,
      c_2<AppStateManager> appStateManagerProvider) {
    return new LoginActivity_MembersInjector(nxLogManagerProvider, mAppLifecycleManagerProvider, toyManagerProvider, localeManagerProvider, appStateManagerProvider);
  }

  /**
   * Fields declared on BaseActivity are set first through its own injector, then LoginActivity's
   * own appStateManager. Each provider is read once per call, so calling this again assigns every
   * field again.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    BaseActivity_MembersInjector.injectNxLogManager(instance, nxLogManagerProvider.get());
    BaseActivity_MembersInjector.injectMAppLifecycleManager(instance, mAppLifecycleManagerProvider.get());
    BaseActivity_MembersInjector.injectToyManager(instance, toyManagerProvider.get());
    BaseActivity_MembersInjector.injectLocaleManager(instance, localeManagerProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
  }

  /**
   * The field is assigned directly, so appStateManager in LoginActivity must stay non-private and
   * reachable from this package. The annotation string names that exact field.
   */
  @InjectedFieldSignature("com.callalin.tm.ui.activity.LoginActivity.appStateManager")
  public static void injectAppStateManager(LoginActivity instance, AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }
}
