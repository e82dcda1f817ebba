/*
 * Builds the OkHttpClient bound under DefaultOkHttpClient from the ApplicationContext-qualified
 * Context. NetworkModule.INSTANCE.provideOkHttpClient does the work, and a null result is
 * rejected. This client is the input that the DefaultRetrofit factory declares.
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
 * The first qualifier tags the produced client, and the second tags the Context it takes.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.callalin.tm.data.internet.module.DefaultOkHttpClient",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideOkHttpClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Context is resolved on every call, and no client is kept, so each get() repeats the
    // module call.
    return provideOkHttpClient(contextProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(contextProvider);
  }

  // checkNotNullFromProvides throws when the module returns null.
  public static OkHttpClient provideOkHttpClient(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(context));
  }
}
