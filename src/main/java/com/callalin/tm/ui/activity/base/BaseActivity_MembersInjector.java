/*
 * Fills the four injected fields of a BaseActivity by calling get on one Provider per field and
 * writing each result straight into the instance. The providers are captured once, through the
 * constructor or create, and injectMembers then sets the fields in a fixed order: log manager,
 * lifecycle manager, toy manager, locale manager. The static per-field setters are public so that
 * subclass injectors, such as FriendsForWidgetActivity_MembersInjector, reuse them for the
 * inherited fields instead of repeating the assignments.
 */
package com.callalin.tm.ui.activity.base;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.LocaleManager;
import com.callalin.tm.data.manager.NxLogManager;
import com.callalin.tm.data.manager.ToyManager;
import com.callalin.tm.util.AppLifecycleManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Providers are held rather than values, so get runs again on every injectMembers call; whether
   * that returns a shared or a new object depends on the binding's scope.
   */
  private final Provider<NxLogManager> nxLogManagerProvider;

  private final Provider<AppLifecycleManager> mAppLifecycleManagerProvider;

  private final Provider<ToyManager> toyManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  public BaseActivity_MembersInjector(Provider<NxLogManager> nxLogManagerProvider,
      Provider<AppLifecycleManager> mAppLifecycleManagerProvider,
      Provider<ToyManager> toyManagerProvider, Provider<LocaleManager> localeManagerProvider) {
    this.nxLogManagerProvider = nxLogManagerProvider;
    this.mAppLifecycleManagerProvider = mAppLifecycleManagerProvider;
    this.toyManagerProvider = toyManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  /**
   * Returns a new injector on each call; nothing is checked here, so a null provider only fails
   * later when injectMembers calls get on it.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<NxLogManager> nxLogManagerProvider,
      Provider<AppLifecycleManager> mAppLifecycleManagerProvider,
      Provider<ToyManager> toyManagerProvider, Provider<LocaleManager> localeManagerProvider) {
    return new BaseActivity_MembersInjector(nxLogManagerProvider, mAppLifecycleManagerProvider, toyManagerProvider, localeManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Each provider is resolved just before its assignment; if a get throws, the fields set before
    // it stay set and the later ones stay unassigned.
    injectNxLogManager(instance, nxLogManagerProvider.get());
    injectMAppLifecycleManager(instance, mAppLifecycleManagerProvider.get());
    injectToyManager(instance, toyManagerProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
  }

  /**
   * Writes the field directly, so the field must be non-private and visible from this package; the
   * annotation records which field this setter fills.
   */
  @InjectedFieldSignature("com.callalin.tm.ui.activity.base.BaseActivity.nxLogManager")
  public static void injectNxLogManager(BaseActivity instance, NxLogManager nxLogManager) {
    instance.nxLogManager = nxLogManager;
  }

  @InjectedFieldSignature("com.callalin.tm.ui.activity.base.BaseActivity.mAppLifecycleManager")
  public static void injectMAppLifecycleManager(BaseActivity instance,
      AppLifecycleManager mAppLifecycleManager) {
    instance.mAppLifecycleManager = mAppLifecycleManager;
  }

  @InjectedFieldSignature("com.callalin.tm.ui.activity.base.BaseActivity.toyManager")
  public static void injectToyManager(BaseActivity instance, ToyManager toyManager) {
    instance.toyManager = toyManager;
  }

  @InjectedFieldSignature("com.callalin.tm.ui.activity.base.BaseActivity.localeManager")
  public static void injectLocaleManager(BaseActivity instance, LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }
}
