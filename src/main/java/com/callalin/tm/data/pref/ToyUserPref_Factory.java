/*
 * Supplies ToyUserPref instances to the injector; get() fetches a Context from the held provider
 * and passes it to newInstance, the single place that calls the constructor.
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
public final class ToyUserPref_Factory implements Factory<ToyUserPref> {
  /**
   * Set once in the constructor and never replaced.
   */
  private final Provider<Context> contextProvider;

  public ToyUserPref_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ToyUserPref get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Only stores the provider; no Context is requested until get() is called.
   */
  public static ToyUserPref_Factory create(Provider<Context> contextProvider) {
    return new ToyUserPref_Factory(contextProvider);
  }

  public static ToyUserPref newInstance(Context context) {
    return new ToyUserPref(context);
  }
}
