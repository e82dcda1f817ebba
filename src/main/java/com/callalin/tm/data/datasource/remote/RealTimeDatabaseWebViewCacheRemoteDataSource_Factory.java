/*
 * Provides RealTimeDatabaseWebViewCacheRemoteDataSource, whose constructor takes no arguments.
 * Because the factory holds no state, one shared factory serves every caller, while each get still
 * returns a new data source.
 */
package com.callalin.tm.data.datasource.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RealTimeDatabaseWebViewCacheRemoteDataSource_Factory implements Factory<RealTimeDatabaseWebViewCacheRemoteDataSource> {
  @Override
  public RealTimeDatabaseWebViewCacheRemoteDataSource get() {
    return newInstance();
  }

  public static RealTimeDatabaseWebViewCacheRemoteDataSource_Factory create() {
    // Returns the holder's single instance instead of allocating a new factory on each call.
    return InstanceHolder.INSTANCE;
  }

  public static RealTimeDatabaseWebViewCacheRemoteDataSource newInstance() {
    return new RealTimeDatabaseWebViewCacheRemoteDataSource();
  }

  /**
   * The JVM initializes this nested class on first access, so INSTANCE is created lazily and once,
   * with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final RealTimeDatabaseWebViewCacheRemoteDataSource_Factory INSTANCE = new RealTimeDatabaseWebViewCacheRemoteDataSource_Factory();
  }
}
