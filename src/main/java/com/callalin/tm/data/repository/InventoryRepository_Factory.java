/*
 * Supplies InventoryRepository objects for Dagger injection from one provider of the remote
 * inventory data source. get resolves the provider and passes the instance to newInstance, which
 * runs the constructor.
 */
package com.callalin.tm.data.repository;

import com.callalin.tm.data.datasource.remote.InventoryRemoteDataSource;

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
public final class InventoryRepository_Factory implements Factory<InventoryRepository> {
  private final Provider<InventoryRemoteDataSource> inventoryRemoteDataSourceProvider;

  public InventoryRepository_Factory(
      Provider<InventoryRemoteDataSource> inventoryRemoteDataSourceProvider) {
    this.inventoryRemoteDataSourceProvider = inventoryRemoteDataSourceProvider;
  }

  @Override
  public InventoryRepository get() {
    // A new repository is created on each call; the factory stores no result.
    return newInstance(inventoryRemoteDataSourceProvider.get());
  }

  public static InventoryRepository_Factory create(
      Provider<InventoryRemoteDataSource> inventoryRemoteDataSourceProvider) {
    return new InventoryRepository_Factory(inventoryRemoteDataSourceProvider);
  }

  public static InventoryRepository newInstance(
      InventoryRemoteDataSource inventoryRemoteDataSource) {
    return new InventoryRepository(inventoryRemoteDataSource);
  }
}
