/*
 * Supplies DataTableLocalDataSource to Dagger from three providers: a DataTablePref, a
 * WidgetBackgroundDao and an ActionDurationDao. The factory keeps only the providers. get()
 * resolves them on each call and passes the values to newInstance, which invokes the constructor.
 * create() builds a new factory from the same three providers, so the argument order in create(),
 * the constructor, get() and newInstance must stay aligned.
 */
package com.callalin.tm.data.datasource.local;

import com.callalin.tm.data.db.dao.ActionDurationDao;
import com.callalin.tm.data.db.dao.WidgetBackgroundDao;
import com.callalin.tm.data.pref.DataTablePref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataTableLocalDataSource_Factory implements Factory<DataTableLocalDataSource> {
  private final Provider<DataTablePref> dataTablePrefProvider;

  private final Provider<WidgetBackgroundDao> widgetBackgroundDaoProvider;

  private final Provider<ActionDurationDao> actionDurationDaoProvider;

  public DataTableLocalDataSource_Factory(Provider<DataTablePref> dataTablePrefProvider,
      Provider<WidgetBackgroundDao> widgetBackgroundDaoProvider,
      Provider<ActionDurationDao> actionDurationDaoProvider) {
    this.dataTablePrefProvider = dataTablePrefProvider;
    this.widgetBackgroundDaoProvider = widgetBackgroundDaoProvider;
    this.actionDurationDaoProvider = actionDurationDaoProvider;
  }

  @Override
  public DataTableLocalDataSource get() {
    // Each call resolves the providers in order and returns a fresh data source. There is no
    // caching or null checking at this level.
    return newInstance(dataTablePrefProvider.get(), widgetBackgroundDaoProvider.get(), actionDurationDaoProvider.get());
  }

  public static DataTableLocalDataSource_Factory create(
      Provider<DataTablePref> dataTablePrefProvider,
      Provider<WidgetBackgroundDao> widgetBackgroundDaoProvider,
      Provider<ActionDurationDao> actionDurationDaoProvider) {
    return new DataTableLocalDataSource_Factory(dataTablePrefProvider, widgetBackgroundDaoProvider, actionDurationDaoProvider);
  }

  // It is static, so callers can build the data source from ready values without any providers.
  public static DataTableLocalDataSource newInstance(DataTablePref dataTablePref,
      WidgetBackgroundDao widgetBackgroundDao, ActionDurationDao actionDurationDao) {
    return new DataTableLocalDataSource(dataTablePref, widgetBackgroundDao, actionDurationDao);
  }
}
