/*
 * Produces NxLogApi from the Retrofit qualified as NxLogRetrofit, not the DefaultRetrofit one most
 * of the other APIs share. get() resolves that Retrofit and forwards it to
 * ApiModule.INSTANCE.provideNxLogApi.
 */
package com.callalin.tm.data.internet.module;

import com.callalin.tm.data.internet.api.NxLogApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("com.callalin.tm.data.internet.module.NxLogRetrofit")
@DaggerGenerated
public final class ApiModule_ProvideNxLogApiFactory implements Factory<NxLogApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideNxLogApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NxLogApi get() {
    return provideNxLogApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideNxLogApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideNxLogApiFactory(retrofitProvider);
  }

  public static NxLogApi provideNxLogApi(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so the
    // NxLogApi handed out is never null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideNxLogApi(retrofit));
  }
}
