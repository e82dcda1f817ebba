/*
 * Builds StandbyViewModel instances for Dagger from the data-table, standby, widget and auth
 * repositories and a WidgetPref. The constructor or create() captures the five providers. Each
 * get() resolves them and delegates to newInstance, which invokes the ViewModel constructor. Each
 * get() call on this factory therefore constructs a new ViewModel.
 */
package com.callalin.tm.ui.viewmodel;

import com.callalin.tm.data.pref.WidgetPref;
import com.callalin.tm.data.repository.DataTableRepository;
import com.callalin.tm.data.repository.StandbyRepository;
import com.callalin.tm.data.repository.WidgetRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StandbyViewModel_Factory implements Factory<StandbyViewModel> {
  /**
   * Held as providers so resolution waits until get(); each field is assigned once in the
   * constructor.
   */
  private final Provider<DataTableRepository> dataTableRepositoryProvider;

  private final Provider<StandbyRepository> standbyRepositoryProvider;

  private final Provider<WidgetRepository> widgetRepositoryProvider;

  private final Provider<WidgetPref> widgetPrefProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  @Override
  public StandbyViewModel get() {
    // Order matches StandbyViewModel's constructor: data table, standby, widget, widget pref, then
    // auth. An exception from any provider aborts construction.
    return newInstance(dataTableRepositoryProvider.get(), standbyRepositoryProvider.get(), widgetRepositoryProvider.get(), widgetPrefProvider.get(), authRepositoryProvider.get());
  }

  /**
   * No null checks are made on the providers; a null one fails only when get() uses it.
   */
  public StandbyViewModel_Factory(Provider<DataTableRepository> dataTableRepositoryProvider,
      Provider<StandbyRepository> standbyRepositoryProvider,
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<WidgetPref> widgetPrefProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.dataTableRepositoryProvider = dataTableRepositoryProvider;
    this.standbyRepositoryProvider = standbyRepositoryProvider;
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.widgetPrefProvider = widgetPrefProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * Returns a new factory on every call, the same as invoking the constructor.
   */
  public static StandbyViewModel_Factory create(
      Provider<DataTableRepository> dataTableRepositoryProvider,
      Provider<StandbyRepository> standbyRepositoryProvider,
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<WidgetPref> widgetPrefProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new StandbyViewModel_Factory(dataTableRepositoryProvider, standbyRepositoryProvider, widgetRepositoryProvider, widgetPrefProvider, authRepositoryProvider);
  }

  /**
   * Accepts resolved dependencies directly and is the single place this class calls the ViewModel
   * constructor.
   */
  public static StandbyViewModel newInstance(DataTableRepository dataTableRepository,
      StandbyRepository standbyRepository, WidgetRepository widgetRepository,
      WidgetPref widgetPref, AuthRepository authRepository) {
    return new StandbyViewModel(dataTableRepository, standbyRepository, widgetRepository, widgetPref, authRepository);
  }
}
