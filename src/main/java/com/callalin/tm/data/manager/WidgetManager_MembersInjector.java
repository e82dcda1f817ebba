package com.callalin.tm.data.manager;

import G.g_2;

import com.callalin.tm.util.AppLifecycleManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import i0.c_2;

/**
 * Fills the two injected fields of an existing WidgetManager. WidgetManager_Factory calls its
 * static methods after construction.
 */
@QualifierMetadata
@DaggerGenerated
public final class WidgetManager_MembersInjector implements g_2<WidgetManager> {
  private final c_2<AppLifecycleManager> mAppLifecycleManagerProvider;

  private final c_2<NxLogManager> nxLogManagerProvider;

  public WidgetManager_MembersInjector(
      c_2<AppLifecycleManager> mAppLifecycleManagerProvider,
      c_2<NxLogManager> nxLogManagerProvider) {
    this.mAppLifecycleManagerProvider = mAppLifecycleManagerProvider;
    this.nxLogManagerProvider = nxLogManagerProvider;
  }

  public static g_2<WidgetManager> create(
      c_2<AppLifecycleManager> mAppLifecycleManagerProvider,
      c_2<NxLogManager> nxLogManagerProvider) {
    return new WidgetManager_MembersInjector(mAppLifecycleManagerProvider, nxLogManagerProvider);
  }

  @Override
  public void injectMembers(WidgetManager instance) {
    // The order matches the factory: lifecycle manager first, then log manager.
    injectMAppLifecycleManager(instance, mAppLifecycleManagerProvider.get());
    injectNxLogManager(instance, nxLogManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.data.manager.WidgetManager.mAppLifecycleManager")
  public static void injectMAppLifecycleManager(WidgetManager instance,
      AppLifecycleManager mAppLifecycleManager) {
    // Writes the field directly, so it must stay non-private and WidgetManager must stay in this
    // package.
    instance.mAppLifecycleManager = mAppLifecycleManager;
  }

  @InjectedFieldSignature("com.callalin.tm.data.manager.WidgetManager.nxLogManager")
  public static void injectNxLogManager(WidgetManager instance, NxLogManager nxLogManager) {
    instance.nxLogManager = nxLogManager;
  }
}
