/*
 * Builds AuthRepository objects for dependency injection from four providers. Each get() call
 * reads one value from every provider at that moment and passes them to newInstance, which calls
 * the AuthRepository constructor with the user repository, toy manager, version-check source and
 * context in that order. create() only wraps the four providers in a new factory, so no dependency
 * is resolved until get() runs. Apart from those final providers the factory keeps no state and
 * caches nothing, so whether repeated get() calls share objects depends only on what the providers
 * return.
 */
package com.callalin.tm.data.repository.auth;

import android.content.Context;

import com.callalin.tm.data.datasource.remote.VersionCheckRemoteDataSource;
import com.callalin.tm.data.manager.ToyManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records that the injected Context parameter carries Hilt's ApplicationContext qualifier, so the
 * context provider is bound to the application-wide context rather than to an activity.
 */
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
@DaggerGenerated
public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ToyManager> toyManagerProvider;

  private final Provider<VersionCheckRemoteDataSource> versionCheckRemoteDataSourceProvider;

  private final Provider<Context> contextProvider;

  public AuthRepository_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ToyManager> toyManagerProvider,
      Provider<VersionCheckRemoteDataSource> versionCheckRemoteDataSourceProvider,
      Provider<Context> contextProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.toyManagerProvider = toyManagerProvider;
    this.versionCheckRemoteDataSourceProvider = versionCheckRemoteDataSourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthRepository get() {
    return newInstance(userRepositoryProvider.get(), toyManagerProvider.get(), versionCheckRemoteDataSourceProvider.get(), contextProvider.get());
  }

  public static AuthRepository_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<ToyManager> toyManagerProvider,
      Provider<VersionCheckRemoteDataSource> versionCheckRemoteDataSourceProvider,
      Provider<Context> contextProvider) {
    return new AuthRepository_Factory(userRepositoryProvider, toyManagerProvider, versionCheckRemoteDataSourceProvider, contextProvider);
  }

  public static AuthRepository newInstance(UserRepository userRepository, ToyManager toyManager,
      VersionCheckRemoteDataSource versionCheckRemoteDataSource, Context context) {
    return new AuthRepository(userRepository, toyManager, versionCheckRemoteDataSource, context);
  }
}
