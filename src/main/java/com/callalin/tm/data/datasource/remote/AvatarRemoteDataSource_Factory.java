package com.callalin.tm.data.datasource.remote;

import com.callalin.tm.data.internet.api.AvatarApi;
import com.callalin.tm.data.internet.api.MapleAvatarSdkApi;

import dagger.internal.e_2;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.s_2;

import i0.c_2;

/**
 * Builds an AvatarRemoteDataSource from two stored sources. It keeps no instance of its own, so
 * any reuse depends on whoever holds this factory.
 */
@e_2
@QualifierMetadata
@s_2
public final class AvatarRemoteDataSource_Factory implements Factory<AvatarRemoteDataSource> {
  private final c_2<AvatarApi> avatarApiProvider;

  private final c_2<MapleAvatarSdkApi> mapleAvatarSdkApiProvider;

  public AvatarRemoteDataSource_Factory(c_2<AvatarApi> avatarApiProvider,
      c_2<MapleAvatarSdkApi> mapleAvatarSdkApiProvider) {
    this.avatarApiProvider = avatarApiProvider;
    this.mapleAvatarSdkApiProvider = mapleAvatarSdkApiProvider;
  }

  @Override
  public AvatarRemoteDataSource get() {
    // Java evaluates arguments left to right, so the AvatarApi is fetched before the
    // MapleAvatarSdkApi on every call.
    return newInstance(avatarApiProvider.get(), mapleAvatarSdkApiProvider.get());
  }

  public static AvatarRemoteDataSource_Factory create(c_2<AvatarApi> avatarApiProvider,
      c_2<MapleAvatarSdkApi> mapleAvatarSdkApiProvider) {
    return new AvatarRemoteDataSource_Factory(avatarApiProvider, mapleAvatarSdkApiProvider);
  }

  /**
   * Takes values that are already resolved and ignores the stored fields. Nothing here checks for
   * null.
   */
  public static AvatarRemoteDataSource newInstance(AvatarApi avatarApi,
      MapleAvatarSdkApi mapleAvatarSdkApi) {
    return new AvatarRemoteDataSource(avatarApi, mapleAvatarSdkApi);
  }
}
