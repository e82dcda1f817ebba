/*
 * Adapts FriendsForWidgetViewModel_Factory to the FriendsForWidgetViewModel.Factory interface, so
 * callers ask for a view model by passing only isSlotSelectMode. create(boolean) forwards the flag
 * to the delegate's get. The static create wraps one adapter in a Provider that returns that same
 * adapter every time.
 */
package com.callalin.tm.ui.viewmodel.friend;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class FriendsForWidgetViewModel_Factory_Impl implements FriendsForWidgetViewModel.Factory {
  private final FriendsForWidgetViewModel_Factory delegateFactory;

  /**
   * Package-private, so code outside the package obtains the adapter only through the static
   * create.
   */
  FriendsForWidgetViewModel_Factory_Impl(FriendsForWidgetViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FriendsForWidgetViewModel create(boolean isSlotSelectMode) {
    return delegateFactory.get(isSlotSelectMode);
  }

  public static Provider<FriendsForWidgetViewModel.Factory> create(
      FriendsForWidgetViewModel_Factory delegateFactory) {
    // Wraps the single instance as a provider.
    return InstanceFactory.create(new FriendsForWidgetViewModel_Factory_Impl(delegateFactory));
  }
}
