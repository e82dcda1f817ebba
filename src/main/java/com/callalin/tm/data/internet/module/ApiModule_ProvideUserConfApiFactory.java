/*
 * Supplies the UserConfApi binding. A Retrofit taken from the stored provider goes to
 * ApiModule.INSTANCE.provideUserConfApi, and the result is checked for null before it is returned.
 * get() only adds the provider lookup in front of the static method.
 */
package com.callalin.tm.data.internet.module;

import com.callalin.tm.data.internet.api.UserConfApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * This is unscoped, and it depends on the Retrofit bound under DefaultRetrofit.
 */
@ScopeMetadata
@QualifierMetadata("com.callalin.tm.data.internet.module.DefaultRetrofit")
@DaggerGenerated
public final class ApiModule_ProvideUserConfApiFactory implements Factory<UserConfApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideUserConfApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserConfApi get() {
    // The Retrofit is resolved before the module call, so a failure in building Retrofit shows up
    // at this line first.
    return provideUserConfApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideUserConfApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideUserConfApiFactory(retrofitProvider);
  }

  /**
   * checkNotNullFromProvides throws if provideUserConfApi returns null.
   */
  public static UserConfApi provideUserConfApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideUserConfApi(retrofit));
  }
}
