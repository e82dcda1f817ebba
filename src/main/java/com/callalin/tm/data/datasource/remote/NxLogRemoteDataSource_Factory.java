/*
 * Assembles NxLogRemoteDataSource for Dagger from two log APIs and the shared request-data
 * manager. The constructor and create only store the providers. Each get resolves the providers in
 * declaration order and forwards the results through newInstance, which is also the entry point
 * for code that already holds the dependencies.
 */
package com.callalin.tm.data.datasource.remote;

import com.callalin.tm.data.internet.api.NxLogApi;
import com.callalin.tm.data.internet.api.TMNxLogApi;
import com.callalin.tm.data.manager.CommonRequestDataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NxLogRemoteDataSource_Factory implements Factory<NxLogRemoteDataSource> {
  private final Provider<NxLogApi> nxLogApiProvider;

  /**
   * The constructor takes NxLogApi first and TMNxLogApi second, and get reads the providers in
   * that same order.
   */
  private final Provider<TMNxLogApi> tmNxLogApiProvider;

  private final Provider<CommonRequestDataManager> commonRequestDataManagerProvider;

  public NxLogRemoteDataSource_Factory(Provider<NxLogApi> nxLogApiProvider,
      Provider<TMNxLogApi> tmNxLogApiProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider) {
    this.nxLogApiProvider = nxLogApiProvider;
    this.tmNxLogApiProvider = tmNxLogApiProvider;
    this.commonRequestDataManagerProvider = commonRequestDataManagerProvider;
  }

  @Override
  public NxLogRemoteDataSource get() {
    // Each call builds a new object, and nothing is cached in this factory.
    return newInstance(nxLogApiProvider.get(), tmNxLogApiProvider.get(), commonRequestDataManagerProvider.get());
  }

  public static NxLogRemoteDataSource_Factory create(Provider<NxLogApi> nxLogApiProvider,
      Provider<TMNxLogApi> tmNxLogApiProvider,
      Provider<CommonRequestDataManager> commonRequestDataManagerProvider) {
    return new NxLogRemoteDataSource_Factory(nxLogApiProvider, tmNxLogApiProvider, commonRequestDataManagerProvider);
  }

  public static NxLogRemoteDataSource newInstance(NxLogApi nxLogApi, TMNxLogApi tmNxLogApi,
      CommonRequestDataManager commonRequestDataManager) {
    return new NxLogRemoteDataSource(nxLogApi, tmNxLogApi, commonRequestDataManager);
  }
}
