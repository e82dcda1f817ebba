/*
 * Provides the OkHttpClient bound under DownloadOkHttpClient by calling
 * FileDownloadNetworkModule.INSTANCE.provideOkHttpClient with no inputs and rejecting a null
 * result. The factory has no dependencies, so one shared factory instance serves every caller.
 */
package com.callalin.tm.data.internet.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.callalin.tm.data.internet.module.DownloadOkHttpClient")
@DaggerGenerated
public final class FileDownloadNetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    // Each call reaches the module, and the factory stores no client.
    return provideOkHttpClient();
  }

  public static FileDownloadNetworkModule_ProvideOkHttpClientFactory create() {
    // No state is held, so the single holder instance is returned instead of allocating a new
    // factory.
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(FileDownloadNetworkModule.INSTANCE.provideOkHttpClient());
  }

  /**
   * The holder class is initialized by the JVM on first access to INSTANCE, which creates the
   * factory lazily and once.
   */
  private static final class InstanceHolder {
    private static final FileDownloadNetworkModule_ProvideOkHttpClientFactory INSTANCE = new FileDownloadNetworkModule_ProvideOkHttpClientFactory();
  }
}
