/*
 * Builds the Retrofit bound under AvatarRetrofit from the OkHttpClient bound under
 * AvatarOkHttpClient. Construction is left to AvatarNetworkModule.INSTANCE.provideAvatarRetrofit,
 * and a null result is rejected. The client comes from the stored provider on each get().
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
 * Singleton appears only as metadata: the factory keeps no instance, so reuse across injections
 * does not come from this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.callalin.tm.data.internet.module.AvatarRetrofit",
    "com.callalin.tm.data.internet.module.AvatarOkHttpClient"
})
@DaggerGenerated
public final class AvatarNetworkModule_ProvideAvatarRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AvatarNetworkModule_ProvideAvatarRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is obtained before the module runs, so a failure in building the client surfaces
    // ahead of any Retrofit work.
    return provideAvatarRetrofit(okHttpClientProvider.get());
  }

  public static AvatarNetworkModule_ProvideAvatarRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AvatarNetworkModule_ProvideAvatarRetrofitFactory(okHttpClientProvider);
  }

  // A null from the module makes checkNotNullFromProvides throw.
  public static Retrofit provideAvatarRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(AvatarNetworkModule.INSTANCE.provideAvatarRetrofit(okHttpClient));
  }
}
