/*
 * Supplies HomePref instances to the injector; get() pulls a Context from the stored provider and
 * hands it to newInstance, which calls the HomePref constructor.
 */
package com.callalin.tm.data.pref;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so repeated get() calls each return a different HomePref object.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class HomePref_Factory implements Factory<HomePref> {
  private final Provider<Context> contextProvider;

  public HomePref_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HomePref get() {
    // The provider's result goes straight to the constructor unchecked.
    return newInstance(contextProvider.get());
  }

  public static HomePref_Factory create(Provider<Context> contextProvider) {
    return new HomePref_Factory(contextProvider);
  }

  public static HomePref newInstance(Context context) {
    return new HomePref(context);
  }
}
