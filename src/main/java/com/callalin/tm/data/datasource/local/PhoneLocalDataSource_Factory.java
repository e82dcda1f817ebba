/*
 * Supplies PhoneLocalDataSource to Dagger from one Context provider. get() resolves the context
 * when it is called and hands it to newInstance, which calls the constructor, while create() wraps
 * a provider in a new factory.
 */
package com.callalin.tm.data.datasource.local;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhoneLocalDataSource_Factory implements Factory<PhoneLocalDataSource> {
  // The QualifierMetadata annotation marks this Context as the ApplicationContext binding.
  private final Provider<Context> contextProvider;

  public PhoneLocalDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PhoneLocalDataSource get() {
    // Nothing is cached, so each call returns a new instance.
    return newInstance(contextProvider.get());
  }

  public static PhoneLocalDataSource_Factory create(Provider<Context> contextProvider) {
    return new PhoneLocalDataSource_Factory(contextProvider);
  }

  public static PhoneLocalDataSource newInstance(Context context) {
    return new PhoneLocalDataSource(context);
  }
}
