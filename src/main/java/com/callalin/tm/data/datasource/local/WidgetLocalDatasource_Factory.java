/*
 * Supplies WidgetLocalDatasource to Dagger from four providers: an application Context, a
 * TMPrefManager, a WidgetPref and a ChallengePref. The constructor and create() store the
 * providers unresolved. get() resolves all four on each call and passes them to newInstance, which
 * calls the constructor with them in the same order. Any change to the constructor's parameters
 * must be carried through create(), get() and newInstance together.
 */
package com.callalin.tm.data.datasource.local;

import android.content.Context;

import com.callalin.tm.data.pref.ChallengePref;
import com.callalin.tm.data.pref.TMPrefManager;
import com.callalin.tm.data.pref.WidgetPref;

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
public final class WidgetLocalDatasource_Factory implements Factory<WidgetLocalDatasource> {
  // The class annotation qualifies this Context as ApplicationContext.
  private final Provider<Context> contextProvider;

  private final Provider<TMPrefManager> tMPrefManagerProvider;

  private final Provider<WidgetPref> widgetPrefProvider;

  private final Provider<ChallengePref> challengePrefProvider;

  public WidgetLocalDatasource_Factory(Provider<Context> contextProvider,
      Provider<TMPrefManager> tMPrefManagerProvider, Provider<WidgetPref> widgetPrefProvider,
      Provider<ChallengePref> challengePrefProvider) {
    this.contextProvider = contextProvider;
    this.tMPrefManagerProvider = tMPrefManagerProvider;
    this.widgetPrefProvider = widgetPrefProvider;
    this.challengePrefProvider = challengePrefProvider;
  }

  @Override
  public WidgetLocalDatasource get() {
    // The providers are resolved left to right with no caching or null checks, so every call
    // returns a new data source built from the providers' current results.
    return newInstance(contextProvider.get(), tMPrefManagerProvider.get(), widgetPrefProvider.get(), challengePrefProvider.get());
  }

  public static WidgetLocalDatasource_Factory create(Provider<Context> contextProvider,
      Provider<TMPrefManager> tMPrefManagerProvider, Provider<WidgetPref> widgetPrefProvider,
      Provider<ChallengePref> challengePrefProvider) {
    return new WidgetLocalDatasource_Factory(contextProvider, tMPrefManagerProvider, widgetPrefProvider, challengePrefProvider);
  }

  // Static, so the data source can be built from values already in hand without going through
  // providers.
  public static WidgetLocalDatasource newInstance(Context context, TMPrefManager tMPrefManager,
      WidgetPref widgetPref, ChallengePref challengePref) {
    return new WidgetLocalDatasource(context, tMPrefManager, widgetPref, challengePref);
  }
}
