/*
 * Supplies WidgetPref instances to the injector from one Context provider; each get() reads the
 * provider afresh and constructs a new WidgetPref via newInstance.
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
public final class WidgetPref_Factory implements Factory<WidgetPref> {
  private final Provider<Context> contextProvider;

  public WidgetPref_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WidgetPref get() {
    // The Context is looked up at call time, so a provider that returns different objects gives
    // differently built WidgetPref instances.
    return newInstance(contextProvider.get());
  }

  public static WidgetPref_Factory create(Provider<Context> contextProvider) {
    return new WidgetPref_Factory(contextProvider);
  }

  public static WidgetPref newInstance(Context context) {
    return new WidgetPref(context);
  }
}
