/*
 * Provides MapleAvatarSdkApi for injection. Unlike most of the API factories here, its Retrofit is
 * the one qualified as AvatarRetrofit; get() resolves it and passes it to
 * ApiModule.INSTANCE.provideMapleAvatarSdkApi via the static method.
 */
package com.callalin.tm.data.internet.module;

import com.callalin.tm.data.internet.api.MapleAvatarSdkApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * This qualifier decides which Retrofit binding the component supplies to this factory. Changing
 * it switches the underlying Retrofit even though the code below stays the same.
 */
@ScopeMetadata
@QualifierMetadata("com.callalin.tm.data.internet.module.AvatarRetrofit")
@DaggerGenerated
public final class ApiModule_ProvideMapleAvatarSdkApiFactory implements Factory<MapleAvatarSdkApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideMapleAvatarSdkApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MapleAvatarSdkApi get() {
    return provideMapleAvatarSdkApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideMapleAvatarSdkApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideMapleAvatarSdkApiFactory(retrofitProvider);
  }

  public static MapleAvatarSdkApi provideMapleAvatarSdkApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideMapleAvatarSdkApi(retrofit));
  }
}
