/*
 * Fills the toyManager, appStateManager and tmAlarmManager fields of a SettingFragment from three
 * providers. The constructor and create only store the providers, and nothing is resolved until
 * injectMembers runs. injectMembers asks each provider for a value and passes it to the matching
 * static setter. Each setter writes one field and can be called on its own by other generated
 * code, so one field can be set without resolving the others.
 */
package com.callalin.tm.ui.fragment;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.AppStateManager;
import com.callalin.tm.data.manager.TMAlarmManager;
import com.callalin.tm.data.manager.ToyManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<ToyManager> toyManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<TMAlarmManager> tmAlarmManagerProvider;

  public SettingFragment_MembersInjector(Provider<ToyManager> toyManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<TMAlarmManager> tmAlarmManagerProvider) {
    this.toyManagerProvider = toyManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.tmAlarmManagerProvider = tmAlarmManagerProvider;
  }

  public static MembersInjector<SettingFragment> create(Provider<ToyManager> toyManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<TMAlarmManager> tmAlarmManagerProvider) {
    return new SettingFragment_MembersInjector(toyManagerProvider, appStateManagerProvider, tmAlarmManagerProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // Fields are set in a fixed order: toy, then app state, then alarm manager. If a provider
    // throws, the exception propagates and the fields after it stay unset.
    injectToyManager(instance, toyManagerProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectTmAlarmManager(instance, tmAlarmManagerProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this setter writes.
   */
  @InjectedFieldSignature("com.callalin.tm.ui.fragment.SettingFragment.toyManager")
  public static void injectToyManager(SettingFragment instance, ToyManager toyManager) {
    instance.toyManager = toyManager;
  }

  @InjectedFieldSignature("com.callalin.tm.ui.fragment.SettingFragment.appStateManager")
  public static void injectAppStateManager(SettingFragment instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.callalin.tm.ui.fragment.SettingFragment.tmAlarmManager")
  public static void injectTmAlarmManager(SettingFragment instance, TMAlarmManager tmAlarmManager) {
    instance.tmAlarmManager = tmAlarmManager;
  }
}
