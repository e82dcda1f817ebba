package com.callalin.tm.data.datasource.remote;

import android.content.Context;

import dagger.internal.e_2;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.s_2;

import i0.c_2;

/**
 * The only dependency is the ApplicationContext-qualified Context, so the image source never
 * receives an Activity context.
 */
@e_2
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@s_2
public final class CDNImageRemoteDataSource_Factory implements Factory<CDNImageRemoteDataSource> {
  private final c_2<Context> contextProvider;

  public CDNImageRemoteDataSource_Factory(c_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CDNImageRemoteDataSource get() {
    // The context is looked up on each call, not when the factory is built.
    return newInstance(contextProvider.get());
  }

  public static CDNImageRemoteDataSource_Factory create(c_2<Context> contextProvider) {
    return new CDNImageRemoteDataSource_Factory(contextProvider);
  }

  public static CDNImageRemoteDataSource newInstance(Context context) {
    return new CDNImageRemoteDataSource(context);
  }
}
