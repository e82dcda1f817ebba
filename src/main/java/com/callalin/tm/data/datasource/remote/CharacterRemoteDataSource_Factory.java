/*
 * Assembles CharacterRemoteDataSource from three dependencies: the character API, the shared
 * request manager and a ToyLocalDataSource from the local data layer. get() resolves the three
 * providers in that order and forwards the results to newInstance, the only place in this class
 * where the constructor is called. Every call yields a new data source, while the dependencies it
 * receives are whatever the providers return at that moment.
 */
package com.callalin.tm.data.datasource.remote;

import com.callalin.tm.data.datasource.local.ToyLocalDataSource;
import com.callalin.tm.data.internet.api.CharacterApi;
import com.callalin.tm.data.manager.CommonRequestDataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CharacterRemoteDataSource_Factory implements Factory<CharacterRemoteDataSource> {
  private final Provider<CharacterApi> characterApiProvider;

  private final Provider<CommonRequestDataManager> commonRequestDataManagerProvider;

  /**
   * Unlike the other two, this provider comes from the local data source package rather than the
   * network layer.
   */
  private final Provider<ToyLocalDataSource> toyLocalDataSourceProvider;

  public CharacterRemoteDataSource_Factory(Provider<CharacterApi> characterApiProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider,
      Provider<ToyLocalDataSource> toyLocalDataSourceProvider) {
    this.characterApiProvider = characterApiProvider;
    this.commonRequestDataManagerProvider = commonRequestDataManagerProvider;
    this.toyLocalDataSourceProvider = toyLocalDataSourceProvider;
  }

  @Override
  public CharacterRemoteDataSource get() {
    return newInstance(characterApiProvider.get(), commonRequestDataManagerProvider.get(), toyLocalDataSourceProvider.get());
  }

  public static CharacterRemoteDataSource_Factory create(
      Provider<CharacterApi> characterApiProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider,
      Provider<ToyLocalDataSource> toyLocalDataSourceProvider) {
    return new CharacterRemoteDataSource_Factory(characterApiProvider, commonRequestDataManagerProvider, toyLocalDataSourceProvider);
  }

  /**
   * Its parameter order mirrors the constructor, and get() depends on that order.
   */
  public static CharacterRemoteDataSource newInstance(CharacterApi characterApi,
      CommonRequestDataManager commonRequestDataManager, ToyLocalDataSource toyLocalDataSource) {
    return new CharacterRemoteDataSource(characterApi, commonRequestDataManager, toyLocalDataSource);
  }
}
