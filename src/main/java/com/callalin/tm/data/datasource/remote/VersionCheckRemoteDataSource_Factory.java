/*
 * Builds VersionCheckRemoteDataSource for Dagger from the preference manager and an Android
 * Context. get resolves both providers and forwards the values through newInstance to the
 * constructor.
 */
package com.callalin.tm.data.datasource.remote;

import android.content.Context;

import com.callalin.tm.data.pref.TMPrefManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata below records Hilt's ApplicationContext qualifier on a constructor
 * parameter, so contextProvider is bound to the application-wide Context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class VersionCheckRemoteDataSource_Factory implements Factory<VersionCheckRemoteDataSource> {
  private final Provider<TMPrefManager> tmPrefManagerProvider;

  /**
   * Qualified as the application context, and resolved on each get call along with the preference
   * manager.
   */
  private final Provider<Context> contextProvider;

  public VersionCheckRemoteDataSource_Factory(Provider<TMPrefManager> tmPrefManagerProvider,
      Provider<Context> contextProvider) {
    this.tmPrefManagerProvider = tmPrefManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VersionCheckRemoteDataSource get() {
    return newInstance(tmPrefManagerProvider.get(), contextProvider.get());
  }

  public static VersionCheckRemoteDataSource_Factory create(
      Provider<TMPrefManager> tmPrefManagerProvider, Provider<Context> contextProvider) {
    return new VersionCheckRemoteDataSource_Factory(tmPrefManagerProvider, contextProvider);
  }

  public static VersionCheckRemoteDataSource newInstance(TMPrefManager tmPrefManager,
      Context context) {
    // Passes the Context through as given; this method does not convert it to an application
    // context.
    return new VersionCheckRemoteDataSource(tmPrefManager, context);
  }
}
