/*
 * Supplies TMPrefManager instances to the injector: the factory holds a Context provider, and
 * get() reads it and forwards the Context to newInstance, which runs the constructor.
 */
package com.callalin.tm.data.pref;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class TMPrefManager_Factory implements Factory<TMPrefManager> {
  private final Provider<Context> contextProvider;

  public TMPrefManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TMPrefManager get() {
    // Nothing is cached here, so two get() calls yield two separate TMPrefManager objects.
    return newInstance(contextProvider.get());
  }

  public static TMPrefManager_Factory create(Provider<Context> contextProvider) {
    return new TMPrefManager_Factory(contextProvider);
  }

  /**
   * Usable directly with any Context, bypassing the provider.
   */
  public static TMPrefManager newInstance(Context context) {
    return new TMPrefManager(context);
  }
}
