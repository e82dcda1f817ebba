/*
 * Supplies AccountRepository instances to the injector from a UserLocalDatasource provider; get()
 * resolves the provider and passes the data source to newInstance, which calls the
 * AccountRepository constructor.
 */
package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.local.UserLocalDatasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Both metadata annotations are empty: no scope, so every get() builds a new repository, and the
 * data source carries no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountRepository_Factory implements Factory<AccountRepository> {
  private final Provider<UserLocalDatasource> userLocalDatasourceProvider;

  public AccountRepository_Factory(Provider<UserLocalDatasource> userLocalDatasourceProvider) {
    this.userLocalDatasourceProvider = userLocalDatasourceProvider;
  }

  @Override
  public AccountRepository get() {
    return newInstance(userLocalDatasourceProvider.get());
  }

  /**
   * Wraps the provider without reading it.
   */
  public static AccountRepository_Factory create(
      Provider<UserLocalDatasource> userLocalDatasourceProvider) {
    return new AccountRepository_Factory(userLocalDatasourceProvider);
  }

  public static AccountRepository newInstance(UserLocalDatasource userLocalDatasource) {
    return new AccountRepository(userLocalDatasource);
  }
}
