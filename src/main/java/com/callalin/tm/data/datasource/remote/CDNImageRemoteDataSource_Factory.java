/*
 * Creates CDNImageRemoteDataSource objects whose only dependency is the application Context named
 * in the qualifier metadata; get() resolves that Context and hands it to newInstance, producing a
 * new object on every call.
 */
package com.callalin.tm.data.datasource.remote;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class CDNImageRemoteDataSource_Factory implements Factory<CDNImageRemoteDataSource> {
  private final Provider<Context> contextProvider;

  public CDNImageRemoteDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CDNImageRemoteDataSource get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same single provider.
   */
  public static CDNImageRemoteDataSource_Factory create(Provider<Context> contextProvider) {
    return new CDNImageRemoteDataSource_Factory(contextProvider);
  }

  /**
   * Usable without any provider when the Context is already at hand.
   */
  public static CDNImageRemoteDataSource newInstance(Context context) {
    return new CDNImageRemoteDataSource(context);
  }
}
