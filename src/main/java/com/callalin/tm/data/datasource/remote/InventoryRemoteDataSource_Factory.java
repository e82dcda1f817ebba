/*
 * Builds InventoryRemoteDataSource objects for Dagger from an inventory API and the shared
 * request-data manager. Dagger calls create once with the two providers, then calls get each time
 * the type is needed. Each get asks both providers for a value and passes them through newInstance
 * to the constructor.
 */
package com.callalin.tm.data.datasource.remote;

import com.callalin.tm.data.internet.api.InventoryApi;
import com.callalin.tm.data.manager.CommonRequestDataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InventoryRemoteDataSource_Factory implements Factory<InventoryRemoteDataSource> {
  /**
   * Supplies the first constructor argument. It is read on every get call, not when the factory is
   * constructed.
   */
  private final Provider<InventoryApi> inventoryApiProvider;

  private final Provider<CommonRequestDataManager> commonRequestDataManagerProvider;

  public InventoryRemoteDataSource_Factory(Provider<InventoryApi> inventoryApiProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider) {
    this.inventoryApiProvider = inventoryApiProvider;
    this.commonRequestDataManagerProvider = commonRequestDataManagerProvider;
  }

  @Override
  public InventoryRemoteDataSource get() {
    // Arguments are evaluated left to right, so the API provider is asked first. If either
    // provider throws, no object is built.
    return newInstance(inventoryApiProvider.get(), commonRequestDataManagerProvider.get());
  }

  public static InventoryRemoteDataSource_Factory create(
      Provider<InventoryApi> inventoryApiProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider) {
    return new InventoryRemoteDataSource_Factory(inventoryApiProvider, commonRequestDataManagerProvider);
  }

  public static InventoryRemoteDataSource newInstance(InventoryApi inventoryApi,
      CommonRequestDataManager commonRequestDataManager) {
    return new InventoryRemoteDataSource(inventoryApi, commonRequestDataManager);
  }
}
