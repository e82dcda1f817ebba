/*
 * Produces CheatRemoteDataSource instances by resolving a CheatApi provider and a
 * CommonRequestDataManager provider on each get() and passing both to newInstance. No result is
 * cached, so each call constructs a separate object.
 */
package com.callalin.tm.data.datasource.remote;

import com.callalin.tm.data.internet.api.CheatApi;
import com.callalin.tm.data.manager.CommonRequestDataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CheatRemoteDataSource_Factory implements Factory<CheatRemoteDataSource> {
  private final Provider<CheatApi> cheatApiProvider;

  private final Provider<CommonRequestDataManager> commonRequestDataManagerProvider;

  /**
   * Accepts the providers without validation; a null one surfaces as a NullPointerException on the
   * first get(), not here.
   */
  public CheatRemoteDataSource_Factory(Provider<CheatApi> cheatApiProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider) {
    this.cheatApiProvider = cheatApiProvider;
    this.commonRequestDataManagerProvider = commonRequestDataManagerProvider;
  }

  @Override
  public CheatRemoteDataSource get() {
    return newInstance(cheatApiProvider.get(), commonRequestDataManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning a new factory each time it is
   * called.
   */
  public static CheatRemoteDataSource_Factory create(Provider<CheatApi> cheatApiProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider) {
    return new CheatRemoteDataSource_Factory(cheatApiProvider, commonRequestDataManagerProvider);
  }

  public static CheatRemoteDataSource newInstance(CheatApi cheatApi,
      CommonRequestDataManager commonRequestDataManager) {
    return new CheatRemoteDataSource(cheatApi, commonRequestDataManager);
  }
}
