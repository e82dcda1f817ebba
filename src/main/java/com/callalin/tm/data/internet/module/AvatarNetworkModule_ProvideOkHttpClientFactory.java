/*
 * Builds the OkHttpClient bound under AvatarOkHttpClient from the ApplicationContext-qualified
 * Context. AvatarNetworkModule.INSTANCE.provideOkHttpClient does the work, and a null result is
 * refused. This client is the input that the AvatarRetrofit factory requests.
 */
package com.callalin.tm.data.internet.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The first qualifier names the produced client, and the second names the Context it consumes.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.callalin.tm.data.internet.module.AvatarOkHttpClient",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class AvatarNetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  public AvatarNetworkModule_ProvideOkHttpClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Context provider is read on each call, and nothing is stored, so every get() reaches the
    // module.
    return provideOkHttpClient(contextProvider.get());
  }

  public static AvatarNetworkModule_ProvideOkHttpClientFactory create(
      Provider<Context> contextProvider) {
    return new AvatarNetworkModule_ProvideOkHttpClientFactory(contextProvider);
  }

  // checkNotNullFromProvides throws rather than returning a null client.
  public static OkHttpClient provideOkHttpClient(Context context) {
    return Preconditions.checkNotNullFromProvides(AvatarNetworkModule.INSTANCE.provideOkHttpClient(context));
  }
}
