package com.callalin.tm.data.datasource.remote;

import com.callalin.tm.data.internet.api.CheatApi;
import com.callalin.tm.data.manager.CommonRequestDataManager;

import dagger.internal.e_2;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.s_2;

import i0.c_2;

/**
 * Supplies CheatRemoteDataSource with CheatApi and CommonRequestDataManager, both fetched lazily
 * on each get().
 */
@e_2
@QualifierMetadata
@s_2
public final class CheatRemoteDataSource_Factory implements Factory<CheatRemoteDataSource> {
  private final c_2<CheatApi> cheatApiProvider;

  private final c_2<CommonRequestDataManager> commonRequestDataManagerProvider;

  public CheatRemoteDataSource_Factory(c_2<CheatApi> cheatApiProvider,
      c_2<CommonRequestDataManager> commonRequestDataManagerProvider) {
    this.cheatApiProvider = cheatApiProvider;
    this.commonRequestDataManagerProvider = commonRequestDataManagerProvider;
  }

  @Override
  public CheatRemoteDataSource get() {
    // No instance is retained, so two calls return two separate CheatRemoteDataSource objects.
    return newInstance(cheatApiProvider.get(), commonRequestDataManagerProvider.get());
  }

  public static CheatRemoteDataSource_Factory create(c_2<CheatApi> cheatApiProvider,
      c_2<CommonRequestDataManager> commonRequestDataManagerProvider) {
    return new CheatRemoteDataSource_Factory(cheatApiProvider, commonRequestDataManagerProvider);
  }

  /**
   * Bypasses the stored sources. The values are passed through unchanged, with no null check.
   */
  public static CheatRemoteDataSource newInstance(CheatApi cheatApi,
      CommonRequestDataManager commonRequestDataManager) {
    return new CheatRemoteDataSource(cheatApi, commonRequestDataManager);
  }
}
