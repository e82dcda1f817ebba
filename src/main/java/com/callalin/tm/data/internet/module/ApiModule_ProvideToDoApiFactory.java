package com.callalin.tm.data.internet.module;

import com.callalin.tm.data.internet.api.ToDoApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * No scope is recorded, and the Retrofit input is the one bound under the DefaultRetrofit
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.callalin.tm.data.internet.module.DefaultRetrofit")
@DaggerGenerated
public final class ApiModule_ProvideToDoApiFactory implements Factory<ToDoApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideToDoApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ToDoApi get() {
    // The provider is read on every call, so each get() asks the module again and keeps nothing
    // between calls.
    return provideToDoApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideToDoApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideToDoApiFactory(retrofitProvider);
  }

  /**
   * checkNotNullFromProvides throws instead of passing a null service on to injection sites.
   */
  public static ToDoApi provideToDoApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideToDoApi(retrofit));
  }
}
