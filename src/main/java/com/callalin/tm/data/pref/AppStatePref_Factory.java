/*
 * Supplies AppStatePref instances to the injector from one Context provider; get() reads the
 * provider and passes the Context to newInstance, which runs the constructor.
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
public final class AppStatePref_Factory implements Factory<AppStatePref> {
  private final Provider<Context> contextProvider;

  public AppStatePref_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppStatePref get() {
    // Every call reads the provider again and constructs a fresh AppStatePref, since the empty
    // scope metadata above means this factory keeps no instance.
    return newInstance(contextProvider.get());
  }

  public static AppStatePref_Factory create(Provider<Context> contextProvider) {
    return new AppStatePref_Factory(contextProvider);
  }

  public static AppStatePref newInstance(Context context) {
    return new AppStatePref(context);
  }
}
