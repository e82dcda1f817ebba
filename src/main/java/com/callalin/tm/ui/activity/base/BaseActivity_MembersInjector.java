package com.callalin.tm.ui.activity.base;

import G.g_2;

import com.callalin.tm.data.manager.LocaleManager;
import com.callalin.tm.data.manager.NxLogManager;
import com.callalin.tm.data.manager.ToyManager;
import com.callalin.tm.util.AppLifecycleManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

@e_2
@r_2
public final class BaseActivity_MembersInjector implements g_2<BaseActivity> {
  private final c_2<NxLogManager> nxLogManagerProvider;

  private final c_2<AppLifecycleManager> mAppLifecycleManagerProvider;

  private final c_2<ToyManager> toyManagerProvider;

  private final c_2<LocaleManager> localeManagerProvider;

  public BaseActivity_MembersInjector(c_2<NxLogManager> nxLogManagerProvider,
      c_2<AppLifecycleManager> mAppLifecycleManagerProvider,
      c_2<ToyManager> toyManagerProvider, c_2<LocaleManager> localeManagerProvider) {
    this.nxLogManagerProvider = nxLogManagerProvider;
    this.mAppLifecycleManagerProvider = mAppLifecycleManagerProvider;
    this.toyManagerProvider = toyManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  public static g_2<BaseActivity> create(
      c_2<NxLogManager> nxLogManagerProvider,
      c_2<AppLifecycleManager> mAppLifecycleManagerProvider,
      c_2<ToyManager> toyManagerProvider, c_2<LocaleManager> localeManagerProvider) {
    return new BaseActivity_MembersInjector(nxLogManagerProvider, mAppLifecycleManagerProvider, toyManagerProvider, localeManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectNxLogManager(instance, nxLogManagerProvider.get());
    injectMAppLifecycleManager(instance, mAppLifecycleManagerProvider.get());
    injectToyManager(instance, toyManagerProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
  }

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
