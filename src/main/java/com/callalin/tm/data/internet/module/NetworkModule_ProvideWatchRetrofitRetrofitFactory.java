/*
 * Builds the Retrofit bound under DefaultRetrofit from the DefaultOkHttpClient-qualified client,
 * through NetworkModule.INSTANCE.provideWatchRetrofitRetrofit. DefaultRetrofit is the same
 * qualifier that every ApiModule factory lists for its Retrofit input, so the API services depend
 * on what this factory yields.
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
 * Singleton is recorded as metadata, and the factory itself caches nothing.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.callalin.tm.data.internet.module.DefaultRetrofit",
    "com.callalin.tm.data.internet.module.DefaultOkHttpClient"
})
@DaggerGenerated
public final class NetworkModule_ProvideWatchRetrofitRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideWatchRetrofitRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client lookup runs first, so a client failure stops the call before Retrofit is built.
    return provideWatchRetrofitRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideWatchRetrofitRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideWatchRetrofitRetrofitFactory(okHttpClientProvider);
  }

  // A null Retrofit from the module throws here instead of spreading to the API factories.
  public static Retrofit provideWatchRetrofitRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideWatchRetrofitRetrofit(okHttpClient));
  }
}
