/*
 * Supplies the LoginApi binding through ApiModule.INSTANCE.provideUserApi, using a Retrofit drawn
 * from the stored provider. The instance get() and the static provideUserApi follow the same path,
 * so both fail the same way on a null result.
 */
package com.callalin.tm.data.internet.module;

import com.callalin.tm.data.internet.api.LoginApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * There is no scope here, and the Retrofit it depends on is the DefaultRetrofit-qualified one.
 */
@ScopeMetadata
@QualifierMetadata("com.callalin.tm.data.internet.module.DefaultRetrofit")
@DaggerGenerated
public final class ApiModule_ProvideUserApiFactory implements Factory<LoginApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideUserApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginApi get() {
    // Nothing is cached: each call pulls a Retrofit and invokes the module anew.
    return provideUserApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideUserApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideUserApiFactory(retrofitProvider);
  }

  /**
   * A null from the module becomes an exception here rather than an injected null.
   */
  public static LoginApi provideUserApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideUserApi(retrofit));
  }
}
