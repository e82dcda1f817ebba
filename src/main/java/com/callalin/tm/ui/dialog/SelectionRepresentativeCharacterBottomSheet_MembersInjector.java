/*
 * Fills the localeManager field of a SelectionRepresentativeCharacterBottomSheet. The provider
 * from the constructor or create is kept. Each injectMembers call takes a value from it and writes
 * it through the static injectLocaleManager, which can also be called on its own with a ready
 * value.
 */
package com.callalin.tm.ui.dialog;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.LocaleManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SelectionRepresentativeCharacterBottomSheet_MembersInjector implements MembersInjector<SelectionRepresentativeCharacterBottomSheet> {
  private final Provider<LocaleManager> localeManagerProvider;

  public SelectionRepresentativeCharacterBottomSheet_MembersInjector(
      Provider<LocaleManager> localeManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
  }

  public static MembersInjector<SelectionRepresentativeCharacterBottomSheet> create(
      Provider<LocaleManager> localeManagerProvider) {
    return new SelectionRepresentativeCharacterBottomSheet_MembersInjector(localeManagerProvider);
  }

  @Override
  public void injectMembers(SelectionRepresentativeCharacterBottomSheet instance) {
    // The provider is queried anew on each call, so repeated injection overwrites the field with
    // the provider's current value.
    injectLocaleManager(instance, localeManagerProvider.get());
  }

  /**
   * The annotation names the field written below, and that field must be reachable from this
   * package for the direct assignment to compile.
   */
  @InjectedFieldSignature(
      "com.callalin.tm.ui.dialog.SelectionRepresentativeCharacterBottomSheet.localeManager"
  )
  public static void injectLocaleManager(SelectionRepresentativeCharacterBottomSheet instance,
      LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }
}
