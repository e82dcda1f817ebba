/*
 * Provides CheatApi to the Dagger graph by handing the DefaultRetrofit-qualified Retrofit to
 * ApiModule.INSTANCE.provideCheatApi. create() builds the factory, and get() resolves the Retrofit
 * and delegates to the static method.
 */
package com.callalin.tm.data.internet.module;

import com.callalin.tm.data.internet.api.CheatApi;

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
public final class ApiModule_ProvideCheatApiFactory implements Factory<CheatApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideCheatApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CheatApi get() {
    return provideCheatApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideCheatApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideCheatApiFactory(retrofitProvider);
  }

  /**
   * Being static, this can be called with a Retrofit directly, without any factory instance or
   * provider; a null from the module ends in a NullPointerException.
   */
  public static CheatApi provideCheatApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideCheatApi(retrofit));
  }
}
