/*
 * Sets GlobalApplication's two injected fields, mAppLifecycleManager and workerFactory, from the
 * two providers supplied when the injector is built. The constructor, or the static create factory
 * that wraps it, stores both providers. injectMembers then draws one value from each provider and
 * hands it to the matching static setter. Each setter also works on its own when the caller
 * already has a value.
 */
package com.callalin.tm;

import androidx.hilt.work.HiltWorkerFactory;

import com.callalin.tm.util.AppLifecycleManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class GlobalApplication_MembersInjector implements MembersInjector<GlobalApplication> {
  private final Provider<AppLifecycleManager> mAppLifecycleManagerProvider;

  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public GlobalApplication_MembersInjector(
      Provider<AppLifecycleManager> mAppLifecycleManagerProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.mAppLifecycleManagerProvider = mAppLifecycleManagerProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<GlobalApplication> create(
      Provider<AppLifecycleManager> mAppLifecycleManagerProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new GlobalApplication_MembersInjector(mAppLifecycleManagerProvider, workerFactoryProvider);
  }

  /**
   * get() is called anew on each injection, so whether repeated calls share one instance depends
   * on each provider's scoping. The lifecycle manager is always assigned before the worker
   * factory.
   */
  @Override
  public void injectMembers(GlobalApplication instance) {
    injectMAppLifecycleManager(instance, mAppLifecycleManagerProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  /**
   * The field is written directly from this package, so GlobalApplication.mAppLifecycleManager
   * cannot be private. The same holds for workerFactory below.
   */
  @InjectedFieldSignature("com.callalin.tm.GlobalApplication.mAppLifecycleManager")
  public static void injectMAppLifecycleManager(GlobalApplication instance,
      AppLifecycleManager mAppLifecycleManager) {
    instance.mAppLifecycleManager = mAppLifecycleManager;
  }

  @InjectedFieldSignature("com.callalin.tm.GlobalApplication.workerFactory")
  public static void injectWorkerFactory(GlobalApplication instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
