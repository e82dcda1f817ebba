/*
 * Provides AvatarApi for injection. get() resolves the Retrofit qualified as DefaultRetrofit and
 * passes it to ApiModule.INSTANCE.provideAvatarApi through the static provideAvatarApi, which
 * rejects a null result.
 */
package com.callalin.tm.data.internet.module;

import com.callalin.tm.data.internet.api.AvatarApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The empty ScopeMetadata marks the binding as unscoped, so every get() calls ApiModule again
 * instead of reusing an earlier AvatarApi.
 */
@ScopeMetadata
@QualifierMetadata("com.callalin.tm.data.internet.module.DefaultRetrofit")
@DaggerGenerated
public final class ApiModule_ProvideAvatarApiFactory implements Factory<AvatarApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAvatarApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AvatarApi get() {
    return provideAvatarApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideAvatarApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAvatarApiFactory(retrofitProvider);
  }

  public static AvatarApi provideAvatarApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAvatarApi(retrofit));
  }
}
