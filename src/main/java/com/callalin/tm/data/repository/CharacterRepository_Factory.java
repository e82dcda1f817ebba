/*
 * Supplies CharacterRepository instances to the injector from five providers: a character remote
 * source, a user local source, an avatar remote source, a toy local source and a UserRepository.
 * get() resolves each provider and passes the results to newInstance, which forwards them in the
 * same order to the CharacterRepository constructor. No scope is recorded, so this factory keeps
 * no repository between get() calls.
 */
package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.local.ToyLocalDataSource;
import com.callalin.tm.data.datasource.local.UserLocalDatasource;
import com.callalin.tm.data.datasource.remote.AvatarRemoteDataSource;
import com.callalin.tm.data.datasource.remote.CharacterRemoteDataSource;
import com.callalin.tm.data.repository.auth.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CharacterRepository_Factory implements Factory<CharacterRepository> {
  private final Provider<CharacterRemoteDataSource> characterRemoteDataSourceProvider;

  private final Provider<UserLocalDatasource> userLocalDatasourceProvider;

  private final Provider<AvatarRemoteDataSource> avatarRemoteDataSourceProvider;

  private final Provider<ToyLocalDataSource> toyLocalDataSourceProvider;

  /**
   * A repository dependency rather than a data source, so obtaining a CharacterRepository first
   * requires a UserRepository to be resolvable.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public CharacterRepository_Factory(
      Provider<CharacterRemoteDataSource> characterRemoteDataSourceProvider,
      Provider<UserLocalDatasource> userLocalDatasourceProvider,
      Provider<AvatarRemoteDataSource> avatarRemoteDataSourceProvider,
      Provider<ToyLocalDataSource> toyLocalDataSourceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.characterRemoteDataSourceProvider = characterRemoteDataSourceProvider;
    this.userLocalDatasourceProvider = userLocalDatasourceProvider;
    this.avatarRemoteDataSourceProvider = avatarRemoteDataSourceProvider;
    this.toyLocalDataSourceProvider = toyLocalDataSourceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CharacterRepository get() {
    // Providers are read left to right in parameter order; if one throws, the later providers are
    // not called and no repository is built.
    return newInstance(characterRemoteDataSourceProvider.get(), userLocalDatasourceProvider.get(), avatarRemoteDataSourceProvider.get(), toyLocalDataSourceProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Only stores the five providers; none are read until get().
   */
  public static CharacterRepository_Factory create(
      Provider<CharacterRemoteDataSource> characterRemoteDataSourceProvider,
      Provider<UserLocalDatasource> userLocalDatasourceProvider,
      Provider<AvatarRemoteDataSource> avatarRemoteDataSourceProvider,
      Provider<ToyLocalDataSource> toyLocalDataSourceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CharacterRepository_Factory(characterRemoteDataSourceProvider, userLocalDatasourceProvider, avatarRemoteDataSourceProvider, toyLocalDataSourceProvider, userRepositoryProvider);
  }

  /**
   * Parameter order matches get() and the constructor; each parameter has a distinct type, so a
   * misordered call fails to compile rather than mixing up sources.
   */
  public static CharacterRepository newInstance(
      CharacterRemoteDataSource characterRemoteDataSource, UserLocalDatasource userLocalDatasource,
      AvatarRemoteDataSource avatarRemoteDataSource, ToyLocalDataSource toyLocalDataSource,
      UserRepository userRepository) {
    return new CharacterRepository(characterRemoteDataSource, userLocalDatasource, avatarRemoteDataSource, toyLocalDataSource, userRepository);
  }
}
