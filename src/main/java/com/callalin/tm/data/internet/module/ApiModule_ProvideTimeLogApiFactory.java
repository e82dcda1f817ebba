/*
 * Provides TimeLogApi for injection from the DefaultRetrofit-qualified Retrofit. The factory keeps
 * a provider, resolves it on every get(), and returns ApiModule.INSTANCE.provideTimeLogApi's
 * result after checking it is not null.
 */
package com.callalin.tm.data.internet.module;

import com.callalin.tm.data.internet.api.TimeLogApi;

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
public final class ApiModule_ProvideTimeLogApiFactory implements Factory<TimeLogApi> {
  /**
   * The provider is only stored at construction and resolved on each get(), so the Retrofit
   * instance used is whatever the DefaultRetrofit binding supplies at that moment.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideTimeLogApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TimeLogApi get() {
    return provideTimeLogApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideTimeLogApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideTimeLogApiFactory(retrofitProvider);
  }

  public static TimeLogApi provideTimeLogApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideTimeLogApi(retrofit));
  }
}
