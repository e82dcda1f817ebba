/*
 * Fills a LoginActivity's injected fields from five providers. The constructor or create stores
 * the providers, and injectMembers calls get on each provider and assigns the results. The four
 * managers shared with BaseActivity go through BaseActivity_MembersInjector, and appStateManager
 * is set directly by this class.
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
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<NxLogManager> nxLogManagerProvider;

  private final Provider<AppLifecycleManager> mAppLifecycleManagerProvider;

  private final Provider<ToyManager> toyManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Stores the providers as given, with no null checks; a null provider fails only when
   * injectMembers calls get on it.
   */
  public LoginActivity_MembersInjector(Provider<NxLogManager> nxLogManagerProvider,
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
   * Static factory with the same parameter order as the constructor.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<NxLogManager> nxLogManagerProvider,
      Provider<AppLifecycleManager> mAppLifecycleManagerProvider,
      Provider<ToyManager> toyManagerProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new LoginActivity_MembersInjector(nxLogManagerProvider, mAppLifecycleManagerProvider, toyManagerProvider, localeManagerProvider, appStateManagerProvider);
  }

  /**
   * Base-class fields are assigned first, then LoginActivity's own field. Each get is called once
   * per injection, so whether instances are shared depends on the binding's scope.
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
   * Assigns the field directly, so LoginActivity.appStateManager must stay non-private and visible
   * to this package.
   */
  @InjectedFieldSignature("com.callalin.tm.ui.activity.LoginActivity.appStateManager")
  public static void injectAppStateManager(LoginActivity instance, AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }
}
