/*
 * Builds the Retrofit bound under DownloadRetrofit from the OkHttpClient bound under
 * DownloadOkHttpClient. The module method provideDownloadRetrofitRetrofit on
 * FileDownloadNetworkModule.INSTANCE does the construction, and the static method checks the
 * result for null. get() adds only the provider lookup.
 */
package com.callalin.tm.data.internet.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Singleton is recorded here, but this class holds no Retrofit, so each get() builds through the
 * module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.callalin.tm.data.internet.module.DownloadRetrofit",
    "com.callalin.tm.data.internet.module.DownloadOkHttpClient"
})
@DaggerGenerated
public final class FileDownloadNetworkModule_ProvideDownloadRetrofitRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public FileDownloadNetworkModule_ProvideDownloadRetrofitRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The download client is fetched first, and its failure stops the call before the module is
    // reached.
    return provideDownloadRetrofitRetrofit(okHttpClientProvider.get());
  }

  public static FileDownloadNetworkModule_ProvideDownloadRetrofitRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new FileDownloadNetworkModule_ProvideDownloadRetrofitRetrofitFactory(okHttpClientProvider);
  }

  // A null result throws here, which keeps a missing Retrofit from reaching injection sites.
  public static Retrofit provideDownloadRetrofitRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(FileDownloadNetworkModule.INSTANCE.provideDownloadRetrofitRetrofit(okHttpClient));
  }
}
