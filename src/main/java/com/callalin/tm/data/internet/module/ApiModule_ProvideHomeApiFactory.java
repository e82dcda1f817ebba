/*
 * Produces HomeApi for the Dagger graph by passing the DefaultRetrofit-qualified Retrofit to
 * ApiModule.INSTANCE.provideHomeApi. get() resolves the provider and delegates to the static
 * provideHomeApi.
 */
package com.callalin.tm.data.internet.module;

import com.callalin.tm.data.internet.api.HomeApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("com.callalin.tm.data.internet.module.DefaultRetrofit")
@DaggerGenerated
public final class ApiModule_ProvideHomeApiFactory implements Factory<HomeApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideHomeApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeApi get() {
    return provideHomeApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideHomeApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideHomeApiFactory(retrofitProvider);
  }

  public static HomeApi provideHomeApi(Retrofit retrofit) {
    // A null return from the module is rejected with a NullPointerException, so a missing HomeApi
    // fails at injection time rather than later.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideHomeApi(retrofit));
  }
}
