/*
 * Fills the injected fields of a FriendsForWidgetActivity: the four it inherits from BaseActivity,
 * set through BaseActivity_MembersInjector's static setters, and its own factory field of type
 * FriendsForWidgetViewModel.Factory. Five providers are captured at construction, and each is
 * asked for a value once per injectMembers call. Inherited fields are assigned first, so
 * injectFactory runs only after the managers are in place.
 */
package com.callalin.tm.ui.activity.friend;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.LocaleManager;
import com.callalin.tm.data.manager.NxLogManager;
import com.callalin.tm.data.manager.ToyManager;
import com.callalin.tm.ui.activity.base.BaseActivity_MembersInjector;
import com.callalin.tm.ui.viewmodel.friend.FriendsForWidgetViewModel;
import com.callalin.tm.util.AppLifecycleManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FriendsForWidgetActivity_MembersInjector implements MembersInjector<FriendsForWidgetActivity> {
  private final Provider<NxLogManager> nxLogManagerProvider;

  private final Provider<AppLifecycleManager> mAppLifecycleManagerProvider;

  private final Provider<ToyManager> toyManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  /**
   * Supplies the view-model factory for the activity's factory field; it is the only provider here
   * that the base injector does not cover.
   */
  private final Provider<FriendsForWidgetViewModel.Factory> factoryProvider;

  public FriendsForWidgetActivity_MembersInjector(Provider<NxLogManager> nxLogManagerProvider,
      Provider<AppLifecycleManager> mAppLifecycleManagerProvider,
      Provider<ToyManager> toyManagerProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<FriendsForWidgetViewModel.Factory> factoryProvider) {
    this.nxLogManagerProvider = nxLogManagerProvider;
    this.mAppLifecycleManagerProvider = mAppLifecycleManagerProvider;
    this.toyManagerProvider = toyManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Returns a new injector on each call; the five providers are positional and must come in the
   * constructor's order, and a null one fails only when injectMembers calls get.
   */
  public static MembersInjector<FriendsForWidgetActivity> create(
      Provider<NxLogManager> nxLogManagerProvider,
      Provider<AppLifecycleManager> mAppLifecycleManagerProvider,
      Provider<ToyManager> toyManagerProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<FriendsForWidgetViewModel.Factory> factoryProvider) {
    return new FriendsForWidgetActivity_MembersInjector(nxLogManagerProvider, mAppLifecycleManagerProvider, toyManagerProvider, localeManagerProvider, factoryProvider);
  }

  @Override
  public void injectMembers(FriendsForWidgetActivity instance) {
    // Delegates the inherited fields to the base injector's setters so those assignments live in
    // one place; if any get throws, every later field, including factory, stays unset.
    BaseActivity_MembersInjector.injectNxLogManager(instance, nxLogManagerProvider.get());
    BaseActivity_MembersInjector.injectMAppLifecycleManager(instance, mAppLifecycleManagerProvider.get());
    BaseActivity_MembersInjector.injectToyManager(instance, toyManagerProvider.get());
    BaseActivity_MembersInjector.injectLocaleManager(instance, localeManagerProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Direct field write, so FriendsForWidgetActivity.factory must be reachable from this package;
   * the annotation records which field is filled.
   */
  @InjectedFieldSignature("com.callalin.tm.ui.activity.friend.FriendsForWidgetActivity.factory")
  public static void injectFactory(FriendsForWidgetActivity instance,
      FriendsForWidgetViewModel.Factory factory) {
    instance.factory = factory;
  }
}
