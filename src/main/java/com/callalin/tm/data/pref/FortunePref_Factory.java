/*
 * Supplies FortunePref instances to the injector: create() wraps a Context provider in a factory,
 * and each get() reads that provider and builds a new FortunePref through newInstance.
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
public final class FortunePref_Factory implements Factory<FortunePref> {
  private final Provider<Context> contextProvider;

  public FortunePref_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FortunePref get() {
    return newInstance(contextProvider.get());
  }

  public static FortunePref_Factory create(Provider<Context> contextProvider) {
    return new FortunePref_Factory(contextProvider);
  }

  /**
   * Static, so callers that already hold a Context can build a FortunePref without a factory or
   * provider.
   */
  public static FortunePref newInstance(Context context) {
    return new FortunePref(context);
  }
}
