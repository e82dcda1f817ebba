package com.callalin.tm.ui.fragment;

import G.g_2;

import com.callalin.tm.data.manager.AppStateManager;
import com.callalin.tm.data.manager.TMAlarmManager;
import com.callalin.tm.data.manager.ToyManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

@e_2
@r_2
public final class SettingFragment_MembersInjector implements g_2<SettingFragment> {
  private final c_2<ToyManager> toyManagerProvider;

  private final c_2<AppStateManager> appStateManagerProvider;

  private final c_2<TMAlarmManager> tmAlarmManagerProvider;

  public SettingFragment_MembersInjector(c_2<ToyManager> toyManagerProvider,
      c_2<AppStateManager> appStateManagerProvider,
      c_2<TMAlarmManager> tmAlarmManagerProvider) {
    this.toyManagerProvider = toyManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.tmAlarmManagerProvider = tmAlarmManagerProvider;
  }

  public static g_2<SettingFragment> create(c_2<ToyManager> toyManagerProvider,
      c_2<AppStateManager> appStateManagerProvider,
      c_2<TMAlarmManager> tmAlarmManagerProvider) {
    return new SettingFragment_MembersInjector(toyManagerProvider, appStateManagerProvider, tmAlarmManagerProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // Fields are set in order: toyManager, appStateManager, then tmAlarmManager. If a get()
    // throws, the fields after it stay unset.
    injectToyManager(instance, toyManagerProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectTmAlarmManager(instance, tmAlarmManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.ui.fragment.SettingFragment.toyManager")
  public static void injectToyManager(SettingFragment instance, ToyManager toyManager) {
    // Each setter here writes its field directly, so every field must stay non-private and match
    // the name in its signature string.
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
