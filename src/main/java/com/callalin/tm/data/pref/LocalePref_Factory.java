/*
 * Supplies LocalePref instances to the injector from a Context provider; get() resolves that
 * provider on each call and constructs a new LocalePref through newInstance.
 */
package com.callalin.tm.data.pref;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata ties the Context argument to Hilt's ApplicationContext qualifier, and the
 * empty scope metadata means no instance is retained.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LocalePref_Factory implements Factory<LocalePref> {
  private final Provider<Context> contextProvider;

  public LocalePref_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalePref get() {
    return newInstance(contextProvider.get());
  }

  public static LocalePref_Factory create(Provider<Context> contextProvider) {
    return new LocalePref_Factory(contextProvider);
  }

  public static LocalePref newInstance(Context context) {
    return new LocalePref(context);
  }
}
