/*
 * Sets the two field-injected dependencies of an existing WidgetManager. The instance form,
 * injectMembers, pulls one value from each stored provider and passes it to the static inject
 * methods, which WidgetManager_Factory also calls directly after construction.
 */
package com.callalin.tm.data.manager;

import dagger.MembersInjector;

import com.callalin.tm.util.AppLifecycleManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WidgetManager_MembersInjector implements MembersInjector<WidgetManager> {
  private final Provider<AppLifecycleManager> mAppLifecycleManagerProvider;

  private final Provider<NxLogManager> nxLogManagerProvider;

  public WidgetManager_MembersInjector(
      Provider<AppLifecycleManager> mAppLifecycleManagerProvider,
      Provider<NxLogManager> nxLogManagerProvider) {
    this.mAppLifecycleManagerProvider = mAppLifecycleManagerProvider;
    this.nxLogManagerProvider = nxLogManagerProvider;
  }

  public static MembersInjector<WidgetManager> create(
      Provider<AppLifecycleManager> mAppLifecycleManagerProvider,
      Provider<NxLogManager> nxLogManagerProvider) {
    return new WidgetManager_MembersInjector(mAppLifecycleManagerProvider, nxLogManagerProvider);
  }

  /**
   * Sets mAppLifecycleManager before nxLogManager; each call asks the providers again, so
   * injecting the same instance twice replaces both fields.
   */
  @Override
  public void injectMembers(WidgetManager instance) {
    injectMAppLifecycleManager(instance, mAppLifecycleManagerProvider.get());
    injectNxLogManager(instance, nxLogManagerProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, so the field in WidgetManager must
   * not be private; the annotation names the field being set.
   */
  @InjectedFieldSignature("com.callalin.tm.data.manager.WidgetManager.mAppLifecycleManager")
  public static void injectMAppLifecycleManager(WidgetManager instance,
      AppLifecycleManager mAppLifecycleManager) {
    instance.mAppLifecycleManager = mAppLifecycleManager;
  }

  @InjectedFieldSignature("com.callalin.tm.data.manager.WidgetManager.nxLogManager")
  public static void injectNxLogManager(WidgetManager instance, NxLogManager nxLogManager) {
    instance.nxLogManager = nxLogManager;
  }
}
