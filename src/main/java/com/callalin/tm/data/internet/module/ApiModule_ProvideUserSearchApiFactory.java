/*
 * Supplies the UserSearchApi binding by passing a Retrofit from the stored provider to
 * ApiModule.INSTANCE.provideUserSearchApi. The static method does the null check, so callers that
 * already hold a Retrofit can use it directly without building a factory.
 */
package com.callalin.tm.data.internet.module;

import com.callalin.tm.data.internet.api.UserSearchApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * No scope is recorded, and the Retrofit input is the DefaultRetrofit-qualified binding, which is
 * the same one the other ApiModule factories list.
 */
@ScopeMetadata
@QualifierMetadata("com.callalin.tm.data.internet.module.DefaultRetrofit")
@DaggerGenerated
public final class ApiModule_ProvideUserSearchApiFactory implements Factory<UserSearchApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideUserSearchApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserSearchApi get() {
    // Each call fetches Retrofit again and asks the module for a new result, because no instance
    // is stored.
    return provideUserSearchApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideUserSearchApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideUserSearchApiFactory(retrofitProvider);
  }

  /**
   * A null module result raises an exception instead of being returned.
   */
  public static UserSearchApi provideUserSearchApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideUserSearchApi(retrofit));
  }
}
