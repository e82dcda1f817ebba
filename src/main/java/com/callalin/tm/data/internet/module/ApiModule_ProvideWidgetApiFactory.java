/*
 * Supplies the WidgetApi binding. A Retrofit from the stored provider goes to
 * ApiModule.INSTANCE.provideWidgetApi, and the static provideWidgetApi rejects a null result, so
 * get() and direct static calls behave the same.
 */
package com.callalin.tm.data.internet.module;

import com.callalin.tm.data.internet.api.WidgetApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * This binding is unscoped and takes its Retrofit from the DefaultRetrofit qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.callalin.tm.data.internet.module.DefaultRetrofit")
@DaggerGenerated
public final class ApiModule_ProvideWidgetApiFactory implements Factory<WidgetApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideWidgetApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WidgetApi get() {
    // The factory holds no instance, so every get() repeats the provider lookup and the module
    // call.
    return provideWidgetApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideWidgetApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideWidgetApiFactory(retrofitProvider);
  }

  /**
   * checkNotNullFromProvides throws on a null from provideWidgetApi.
   */
  public static WidgetApi provideWidgetApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideWidgetApi(retrofit));
  }
}
