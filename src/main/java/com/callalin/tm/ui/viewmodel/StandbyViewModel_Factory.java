package com.callalin.tm.ui.viewmodel;

import com.callalin.tm.data.pref.WidgetPref;
import com.callalin.tm.data.repository.DataTableRepository;
import com.callalin.tm.data.repository.StandbyRepository;
import com.callalin.tm.data.repository.WidgetRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;

import dagger.internal.e_2;
import dagger.internal.h;
import dagger.internal.r_2;
import dagger.internal.s_2;

import i0.c_2;

@e_2
@r_2
@s_2
public final class StandbyViewModel_Factory implements h<StandbyViewModel> {
  private final c_2<DataTableRepository> dataTableRepositoryProvider;

  private final c_2<StandbyRepository> standbyRepositoryProvider;

  private final c_2<WidgetRepository> widgetRepositoryProvider;

  private final c_2<WidgetPref> widgetPrefProvider;

  private final c_2<AuthRepository> authRepositoryProvider;

  @Override
  public StandbyViewModel get() {
    // Each call fetches all five dependencies again and builds a new view model. WidgetPref and
    // WidgetRepository are separate types, so both holders are needed, and their order must match
    // newInstance.
    return newInstance(dataTableRepositoryProvider.get(), standbyRepositoryProvider.get(), widgetRepositoryProvider.get(), widgetPrefProvider.get(), authRepositoryProvider.get());
  }

  public StandbyViewModel_Factory(c_2<DataTableRepository> dataTableRepositoryProvider,
      c_2<StandbyRepository> standbyRepositoryProvider,
      c_2<WidgetRepository> widgetRepositoryProvider,
      c_2<WidgetPref> widgetPrefProvider,
      c_2<AuthRepository> authRepositoryProvider) {
    this.dataTableRepositoryProvider = dataTableRepositoryProvider;
    this.standbyRepositoryProvider = standbyRepositoryProvider;
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.widgetPrefProvider = widgetPrefProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static StandbyViewModel_Factory create(
      c_2<DataTableRepository> dataTableRepositoryProvider,
      c_2<StandbyRepository> standbyRepositoryProvider,
      c_2<WidgetRepository> widgetRepositoryProvider,
      c_2<WidgetPref> widgetPrefProvider,
      c_2<AuthRepository> authRepositoryProvider) {
    return new StandbyViewModel_Factory(dataTableRepositoryProvider, standbyRepositoryProvider, widgetRepositoryProvider, widgetPrefProvider, authRepositoryProvider);
  }

  /**
   * Passes its arguments straight to the StandbyViewModel constructor; changing that constructor
   * means updating this signature, the fields, the constructor, create() and get() together.
   */
  public static StandbyViewModel newInstance(DataTableRepository dataTableRepository,
      StandbyRepository standbyRepository, WidgetRepository widgetRepository,
      WidgetPref widgetPref, AuthRepository authRepository) {
    return new StandbyViewModel(dataTableRepository, standbyRepository, widgetRepository, widgetPref, authRepository);
  }
}
