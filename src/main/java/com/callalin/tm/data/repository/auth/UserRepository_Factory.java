/*
 * Supplies UserRepository objects by holding four providers: the login remote source, the
 * TMPrefManager, the toy local source and the user local source. get() resolves all four at call
 * time and forwards the results to newInstance, which calls the UserRepository constructor with
 * the arguments in that same order. create() only wraps the providers in a new factory, so nothing
 * is resolved early. The factory holds no cached repository, so two get() calls run the
 * constructor twice.
 */
package com.callalin.tm.data.repository.auth;

import com.callalin.tm.data.datasource.local.ToyLocalDataSource;
import com.callalin.tm.data.datasource.local.UserLocalDatasource;
import com.callalin.tm.data.datasource.remote.LoginRemoteDataSource;
import com.callalin.tm.data.pref.TMPrefManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty arguments mean that none of the four constructor parameters carries a qualifier and
 * that no scope is recorded; this class performs no caching of its own either.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider;

  private final Provider<TMPrefManager> tmPrefManagerProvider;

  private final Provider<ToyLocalDataSource> toyLocalDataSourceProvider;

  private final Provider<UserLocalDatasource> userLocalDatasourceProvider;

  public UserRepository_Factory(Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider,
      Provider<TMPrefManager> tmPrefManagerProvider,
      Provider<ToyLocalDataSource> toyLocalDataSourceProvider,
      Provider<UserLocalDatasource> userLocalDatasourceProvider) {
    this.loginRemoteDataSourceProvider = loginRemoteDataSourceProvider;
    this.tmPrefManagerProvider = tmPrefManagerProvider;
    this.toyLocalDataSourceProvider = toyLocalDataSourceProvider;
    this.userLocalDatasourceProvider = userLocalDatasourceProvider;
  }

  @Override
  public UserRepository get() {
    return newInstance(loginRemoteDataSourceProvider.get(), tmPrefManagerProvider.get(), toyLocalDataSourceProvider.get(), userLocalDatasourceProvider.get());
  }

  public static UserRepository_Factory create(
      Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider,
      Provider<TMPrefManager> tmPrefManagerProvider,
      Provider<ToyLocalDataSource> toyLocalDataSourceProvider,
      Provider<UserLocalDatasource> userLocalDatasourceProvider) {
    return new UserRepository_Factory(loginRemoteDataSourceProvider, tmPrefManagerProvider, toyLocalDataSourceProvider, userLocalDatasourceProvider);
  }

  public static UserRepository newInstance(LoginRemoteDataSource loginRemoteDataSource,
      TMPrefManager tmPrefManager, ToyLocalDataSource toyLocalDataSource,
      UserLocalDatasource userLocalDatasource) {
    return new UserRepository(loginRemoteDataSource, tmPrefManager, toyLocalDataSource, userLocalDatasource);
  }
}
