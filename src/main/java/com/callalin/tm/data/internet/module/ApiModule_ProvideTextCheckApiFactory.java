/*
 * Supplies TextApi to the Dagger graph under the provideTextCheckApi binding. get() resolves the
 * DefaultRetrofit-qualified Retrofit and routes it through the static provideTextCheckApi to
 * ApiModule.INSTANCE.provideTextCheckApi.
 */
package com.callalin.tm.data.internet.module;

import com.callalin.tm.data.internet.api.TextApi;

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
public final class ApiModule_ProvideTextCheckApiFactory implements Factory<TextApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideTextCheckApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TextApi get() {
    return provideTextCheckApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideTextCheckApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideTextCheckApiFactory(retrofitProvider);
  }

  /**
   * The module call is wrapped in a non-null check, so a null TextApi triggers a
   * NullPointerException here instead of reaching the class that injects it.
   */
  public static TextApi provideTextCheckApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideTextCheckApi(retrofit));
  }
}
