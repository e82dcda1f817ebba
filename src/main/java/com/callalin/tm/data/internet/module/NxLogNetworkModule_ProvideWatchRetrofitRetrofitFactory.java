/*
 * Builds the Retrofit bound under NxLogRetrofit from the client bound under NxLogOkHttpClient. The
 * work goes to NxLogNetworkModule.INSTANCE.provideWatchRetrofitRetrofit, and a null result is
 * rejected. The input is the client that the stateless NxLog OkHttpClient factory provides.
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
 * The first qualifier names the produced Retrofit, and the second names the client it needs.
 * Singleton is recorded only as metadata.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.callalin.tm.data.internet.module.NxLogRetrofit",
    "com.callalin.tm.data.internet.module.NxLogOkHttpClient"
})
@DaggerGenerated
public final class NxLogNetworkModule_ProvideWatchRetrofitRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NxLogNetworkModule_ProvideWatchRetrofitRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves the client and then asks the module again, so no Retrofit is kept here.
    return provideWatchRetrofitRetrofit(okHttpClientProvider.get());
  }

  public static NxLogNetworkModule_ProvideWatchRetrofitRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NxLogNetworkModule_ProvideWatchRetrofitRetrofitFactory(okHttpClientProvider);
  }

  // checkNotNullFromProvides turns a null module result into an exception.
  public static Retrofit provideWatchRetrofitRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NxLogNetworkModule.INSTANCE.provideWatchRetrofitRetrofit(okHttpClient));
  }
}
