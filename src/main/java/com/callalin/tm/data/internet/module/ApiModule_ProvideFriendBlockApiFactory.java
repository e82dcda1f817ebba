/*
 * Yields FriendBlockApi from the DefaultRetrofit-qualified Retrofit. The factory stores a
 * provider, resolves it on every get(), and routes the Retrofit through the static
 * provideFriendBlockApi to ApiModule.INSTANCE.provideFriendBlockApi.
 */
package com.callalin.tm.data.internet.module;

import com.callalin.tm.data.internet.api.FriendBlockApi;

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
public final class ApiModule_ProvideFriendBlockApiFactory implements Factory<FriendBlockApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideFriendBlockApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FriendBlockApi get() {
    return provideFriendBlockApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideFriendBlockApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideFriendBlockApiFactory(retrofitProvider);
  }

  /**
   * Callable without a factory instance when a Retrofit is already at hand; it applies the same
   * null check that get() relies on, throwing a NullPointerException on a null module result.
   */
  public static FriendBlockApi provideFriendBlockApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideFriendBlockApi(retrofit));
  }
}
