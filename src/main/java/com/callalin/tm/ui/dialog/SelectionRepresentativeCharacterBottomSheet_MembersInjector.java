package com.callalin.tm.ui.dialog;

import G.g_2;

import com.callalin.tm.data.manager.LocaleManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

@e_2
@r_2
public final class SelectionRepresentativeCharacterBottomSheet_MembersInjector implements g_2<SelectionRepresentativeCharacterBottomSheet> {
  private final c_2<LocaleManager> localeManagerProvider;

  public SelectionRepresentativeCharacterBottomSheet_MembersInjector(
      c_2<LocaleManager> localeManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
  }

  public static g_2<SelectionRepresentativeCharacterBottomSheet> create(
      c_2<LocaleManager> localeManagerProvider) {
    return new SelectionRepresentativeCharacterBottomSheet_MembersInjector(localeManagerProvider);
  }

  /**
   * Each call fetches a value through get(), so injecting the same sheet again overwrites
   * localeManager.
   */
  @Override
  public void injectMembers(SelectionRepresentativeCharacterBottomSheet instance) {
    injectLocaleManager(instance, localeManagerProvider.get());
  }

  @InjectedFieldSignature(
      "com.callalin.tm.ui.dialog.SelectionRepresentativeCharacterBottomSheet.localeManager"
  )
  public static void injectLocaleManager(SelectionRepresentativeCharacterBottomSheet instance,
      LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }
}
