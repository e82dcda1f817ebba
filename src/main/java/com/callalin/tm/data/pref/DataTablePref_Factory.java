/*
 * Supplies DataTablePref instances to the injector from one Context provider, with get()
 * delegating to newInstance so both paths construct it the same way.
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
public final class DataTablePref_Factory implements Factory<DataTablePref> {
  /**
   * The constructor stores the provider without reading it; the Context is only fetched when get()
   * runs.
   */
  private final Provider<Context> contextProvider;

  public DataTablePref_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataTablePref get() {
    return newInstance(contextProvider.get());
  }

  public static DataTablePref_Factory create(Provider<Context> contextProvider) {
    return new DataTablePref_Factory(contextProvider);
  }

  public static DataTablePref newInstance(Context context) {
    return new DataTablePref(context);
  }
}
