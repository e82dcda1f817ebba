/*
 * Supplies TMNxLogApi to the Dagger graph via the provideDynamiclinkApi binding. get() resolves
 * the DefaultRetrofit-qualified Retrofit and hands it to the static method, which calls
 * ApiModule.INSTANCE.provideDynamiclinkApi.
 */
package com.callalin.tm.data.internet.module;

import com.callalin.tm.data.internet.api.TMNxLogApi;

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
public final class ApiModule_ProvideDynamiclinkApiFactory implements Factory<TMNxLogApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideDynamiclinkApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TMNxLogApi get() {
    return provideDynamiclinkApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideDynamiclinkApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideDynamiclinkApiFactory(retrofitProvider);
  }

  /**
   * The module result is passed through checkNotNullFromProvides, so a null TMNxLogApi raises a
   * NullPointerException here rather than reaching the code that injects it.
   */
  public static TMNxLogApi provideDynamiclinkApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideDynamiclinkApi(retrofit));
  }
}
