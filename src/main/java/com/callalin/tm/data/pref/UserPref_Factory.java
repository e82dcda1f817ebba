/*
 * Supplies UserPref instances to the injector: get() reads the stored Context provider and builds
 * a UserPref through newInstance.
 */
package com.callalin.tm.data.pref;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records the Hilt ApplicationContext qualifier for the Context and no scope, so each get() makes
 * a new UserPref.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class UserPref_Factory implements Factory<UserPref> {
  private final Provider<Context> contextProvider;

  public UserPref_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPref get() {
    return newInstance(contextProvider.get());
  }

  public static UserPref_Factory create(Provider<Context> contextProvider) {
    return new UserPref_Factory(contextProvider);
  }

  /**
   * Takes the Context directly, so it can be called without a provider.
   */
  public static UserPref newInstance(Context context) {
    return new UserPref(context);
  }
}
