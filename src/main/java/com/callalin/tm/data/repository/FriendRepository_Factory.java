/*
 * Builds FriendRepository objects for Dagger from an Android Context, remote friend and friend
 * block sources, a local user data source and a DataTableRepository. create stores five providers,
 * get resolves all of them and passes the results to newInstance, and newInstance calls the
 * five-argument constructor. The DataTableRepository provider makes this repository depend on
 * another repository built by its own factory in this package. No instance is cached here.
 */
package com.callalin.tm.data.repository;

import android.content.Context;

import com.callalin.tm.data.datasource.local.UserLocalDatasource;
import com.callalin.tm.data.datasource.remote.FriendBlockRemoteDataSource;
import com.callalin.tm.data.datasource.remote.FriendRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The recorded qualifier shows that the Context binding requested is the Hilt application context,
 * not an activity context; Singleton scope is metadata only.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class FriendRepository_Factory implements Factory<FriendRepository> {
  /**
   * Supplies the Context qualified as the application context, as recorded in the metadata above.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FriendRemoteDataSource> friendRemoteDataSourceProvider;

  private final Provider<UserLocalDatasource> userLocalDatasourceProvider;

  private final Provider<DataTableRepository> dataTableRepositoryProvider;

  private final Provider<FriendBlockRemoteDataSource> friendBlockRemoteDataSourceProvider;

  public FriendRepository_Factory(Provider<Context> contextProvider,
      Provider<FriendRemoteDataSource> friendRemoteDataSourceProvider,
      Provider<UserLocalDatasource> userLocalDatasourceProvider,
      Provider<DataTableRepository> dataTableRepositoryProvider,
      Provider<FriendBlockRemoteDataSource> friendBlockRemoteDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.friendRemoteDataSourceProvider = friendRemoteDataSourceProvider;
    this.userLocalDatasourceProvider = userLocalDatasourceProvider;
    this.dataTableRepositoryProvider = dataTableRepositoryProvider;
    this.friendBlockRemoteDataSourceProvider = friendBlockRemoteDataSourceProvider;
  }

  @Override
  public FriendRepository get() {
    // Providers are resolved left to right in constructor order, so a failure in any provider
    // aborts construction before the repository exists.
    return newInstance(contextProvider.get(), friendRemoteDataSourceProvider.get(), userLocalDatasourceProvider.get(), dataTableRepositoryProvider.get(), friendBlockRemoteDataSourceProvider.get());
  }

  public static FriendRepository_Factory create(Provider<Context> contextProvider,
      Provider<FriendRemoteDataSource> friendRemoteDataSourceProvider,
      Provider<UserLocalDatasource> userLocalDatasourceProvider,
      Provider<DataTableRepository> dataTableRepositoryProvider,
      Provider<FriendBlockRemoteDataSource> friendBlockRemoteDataSourceProvider) {
    return new FriendRepository_Factory(contextProvider, friendRemoteDataSourceProvider, userLocalDatasourceProvider, dataTableRepositoryProvider, friendBlockRemoteDataSourceProvider);
  }

  /**
   * Static so that component code that already holds resolved dependencies can construct the
   * repository without providers; argument order must match the constructor.
   */
  public static FriendRepository newInstance(Context context,
      FriendRemoteDataSource friendRemoteDataSource, UserLocalDatasource userLocalDatasource,
      DataTableRepository dataTableRepository,
      FriendBlockRemoteDataSource friendBlockRemoteDataSource) {
    return new FriendRepository(context, friendRemoteDataSource, userLocalDatasource, dataTableRepository, friendBlockRemoteDataSource);
  }
}
