/*
 * Provides the OkHttpClient bound under NxLogOkHttpClient through
 * NxLogNetworkModule.INSTANCE.provideOkHttpClient and rejects a null result. The method has no
 * inputs, so the factory is stateless and shared.
 */
package com.callalin.tm.data.internet.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.callalin.tm.data.internet.module.NxLogOkHttpClient")
@DaggerGenerated
public final class NxLogNetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    // The factory stores no client, so every call invokes the module.
    return provideOkHttpClient();
  }

  public static NxLogNetworkModule_ProvideOkHttpClientFactory create() {
    // The shared holder instance is returned, because a stateless factory needs no per-request
    // copy.
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(NxLogNetworkModule.INSTANCE.provideOkHttpClient());
  }

  /**
   * JVM class initialization creates INSTANCE once, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final NxLogNetworkModule_ProvideOkHttpClientFactory INSTANCE = new NxLogNetworkModule_ProvideOkHttpClientFactory();
  }
}
