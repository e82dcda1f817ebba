/*
 * Supplies ChallengePref instances to the injector: get() takes a Context from the stored provider
 * and passes it through newInstance to the constructor.
 */
package com.callalin.tm.data.pref;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata marks the Context dependency with Hilt's ApplicationContext qualifier, so
 * the injector must bind the application-level Context here.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ChallengePref_Factory implements Factory<ChallengePref> {
  private final Provider<Context> contextProvider;

  public ChallengePref_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChallengePref get() {
    return newInstance(contextProvider.get());
  }

  public static ChallengePref_Factory create(Provider<Context> contextProvider) {
    return new ChallengePref_Factory(contextProvider);
  }

  public static ChallengePref newInstance(Context context) {
    return new ChallengePref(context);
  }
}
