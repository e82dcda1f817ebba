/*
 * Builds AvatarRemoteDataSource objects for dependency injection: the two stored providers are
 * resolved on each get() call and their results passed, in constructor order, to newInstance.
 * Nothing is cached, so every get() returns a new object.
 */
package com.callalin.tm.data.datasource.remote;

import com.callalin.tm.data.internet.api.AvatarApi;
import com.callalin.tm.data.internet.api.MapleAvatarSdkApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AvatarRemoteDataSource_Factory implements Factory<AvatarRemoteDataSource> {
  /**
   * Resolved afresh on every get(); a null provider is stored without a check and only fails with
   * NullPointerException when get() runs.
   */
  private final Provider<AvatarApi> avatarApiProvider;

  private final Provider<MapleAvatarSdkApi> mapleAvatarSdkApiProvider;

  public AvatarRemoteDataSource_Factory(Provider<AvatarApi> avatarApiProvider,
      Provider<MapleAvatarSdkApi> mapleAvatarSdkApiProvider) {
    this.avatarApiProvider = avatarApiProvider;
    this.mapleAvatarSdkApiProvider = mapleAvatarSdkApiProvider;
  }

  @Override
  public AvatarRemoteDataSource get() {
    return newInstance(avatarApiProvider.get(), mapleAvatarSdkApiProvider.get());
  }

  public static AvatarRemoteDataSource_Factory create(Provider<AvatarApi> avatarApiProvider,
      Provider<MapleAvatarSdkApi> mapleAvatarSdkApiProvider) {
    return new AvatarRemoteDataSource_Factory(avatarApiProvider, mapleAvatarSdkApiProvider);
  }

  /**
   * Bypasses the providers, for callers that already hold both dependencies.
   */
  public static AvatarRemoteDataSource newInstance(AvatarApi avatarApi,
      MapleAvatarSdkApi mapleAvatarSdkApi) {
    return new AvatarRemoteDataSource(avatarApi, mapleAvatarSdkApi);
  }
}
