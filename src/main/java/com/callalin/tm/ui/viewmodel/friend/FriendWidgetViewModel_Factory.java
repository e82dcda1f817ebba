/*
 * Builds FriendWidgetViewModel for Dagger from nine repository providers: widget, friend,
 * CodiRepository, user, inventory, data table, FAQ, background and auth. A factory obtained from
 * create keeps the providers unresolved, and get resolves all nine on every call before handing
 * them to newInstance. newInstance calls the view model's constructor in that same order. The
 * order is shared by the fields, the constructor, create and newInstance, so adding or reordering
 * a dependency means changing all four together.
 */
package com.callalin.tm.ui.viewmodel.friend;

import com.callalin.tm.data.repository.BackgroundRepository;
import com.callalin.tm.data.repository.CodiRepository;
import com.callalin.tm.data.repository.DataTableRepository;
import com.callalin.tm.data.repository.FAQRepository;
import com.callalin.tm.data.repository.FriendRepository;
import com.callalin.tm.data.repository.InventoryRepository;
import com.callalin.tm.data.repository.WidgetRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;
import com.callalin.tm.data.repository.auth.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FriendWidgetViewModel_Factory implements Factory<FriendWidgetViewModel> {
  /**
   * Each field holds a provider rather than a repository, so nothing is created or looked up until
   * get is called. A provider that throws makes get throw before the view model is constructed.
   */
  private final Provider<WidgetRepository> widgetRepositoryProvider;

  private final Provider<FriendRepository> friendRepositoryProvider;

  private final Provider<CodiRepository> codiRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  private final Provider<DataTableRepository> dataTableRepositoryProvider;

  private final Provider<FAQRepository> faqRepositoryProvider;

  private final Provider<BackgroundRepository> backgroundRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Stores the providers as given with no null checks. A null provider only shows up as a
   * NullPointerException when get dereferences it.
   */
  public FriendWidgetViewModel_Factory(Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<CodiRepository> codiRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<DataTableRepository> dataTableRepositoryProvider,
      Provider<FAQRepository> faqRepositoryProvider,
      Provider<BackgroundRepository> backgroundRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
    this.codiRepositoryProvider = codiRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    this.dataTableRepositoryProvider = dataTableRepositoryProvider;
    this.faqRepositoryProvider = faqRepositoryProvider;
    this.backgroundRepositoryProvider = backgroundRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are resolved in order from widget to
   * auth. Every call triggers nine provider lookups and returns a new, distinct view model.
   */
  @Override
  public FriendWidgetViewModel get() {
    return newInstance(widgetRepositoryProvider.get(), friendRepositoryProvider.get(), codiRepositoryProvider.get(), userRepositoryProvider.get(), inventoryRepositoryProvider.get(), dataTableRepositoryProvider.get(), faqRepositoryProvider.get(), backgroundRepositoryProvider.get(), authRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call, equivalent to the public constructor with the same nine
   * providers in the same order.
   */
  public static FriendWidgetViewModel_Factory create(
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<CodiRepository> codiRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<DataTableRepository> dataTableRepositoryProvider,
      Provider<FAQRepository> faqRepositoryProvider,
      Provider<BackgroundRepository> backgroundRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new FriendWidgetViewModel_Factory(widgetRepositoryProvider, friendRepositoryProvider, codiRepositoryProvider, userRepositoryProvider, inventoryRepositoryProvider, dataTableRepositoryProvider, faqRepositoryProvider, backgroundRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Bypasses the providers and takes ready repositories. The parameter order is the constructor's,
   * widget first and auth last, so a swap between two same-typed positions is impossible here only
   * because every type differs.
   */
  public static FriendWidgetViewModel newInstance(WidgetRepository widgetRepository,
      FriendRepository friendRepository, CodiRepository codiRepository,
      UserRepository userRepository, InventoryRepository inventoryRepository,
      DataTableRepository dataTableRepository, FAQRepository faqRepository,
      BackgroundRepository backgroundRepository, AuthRepository authRepository) {
    return new FriendWidgetViewModel(widgetRepository, friendRepository, codiRepository, userRepository, inventoryRepository, dataTableRepository, faqRepository, backgroundRepository, authRepository);
  }
}
