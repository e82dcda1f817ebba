/*
 * Supplies PhoneRepository objects for Dagger injection, built from a provider of the local phone
 * data source. get resolves that provider and passes the instance to newInstance, which runs the
 * constructor.
 */
package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.local.PhoneLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so the binding is unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhoneRepository_Factory implements Factory<PhoneRepository> {
  private final Provider<PhoneLocalDataSource> phoneLocalDataSourceProvider;

  public PhoneRepository_Factory(Provider<PhoneLocalDataSource> phoneLocalDataSourceProvider) {
    this.phoneLocalDataSourceProvider = phoneLocalDataSourceProvider;
  }

  @Override
  public PhoneRepository get() {
    // Nothing is cached here, so each call returns a new repository.
    return newInstance(phoneLocalDataSourceProvider.get());
  }

  public static PhoneRepository_Factory create(
      Provider<PhoneLocalDataSource> phoneLocalDataSourceProvider) {
    return new PhoneRepository_Factory(phoneLocalDataSourceProvider);
  }

  public static PhoneRepository newInstance(PhoneLocalDataSource phoneLocalDataSource) {
    return new PhoneRepository(phoneLocalDataSource);
  }
}
