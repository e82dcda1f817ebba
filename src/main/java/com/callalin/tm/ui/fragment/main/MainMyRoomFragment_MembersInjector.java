/*
 * Fills two fields of a MainMyRoomFragment. The constructor or create() keeps a LocaleManager
 * provider and an NxLogManager provider, and injectMembers takes one value from each and passes it
 * to a static setter. Each setter assigns a non-private fragment field directly, first
 * localeManager and then nxLongManager.
 */
package com.callalin.tm.ui.fragment.main;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.LocaleManager;
import com.callalin.tm.data.manager.NxLogManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MainMyRoomFragment_MembersInjector implements MembersInjector<MainMyRoomFragment> {
  private final Provider<LocaleManager> localeManagerProvider;

  /**
   * This provider supplies NxLogManager values for the fragment field spelled nxLongManager. The
   * field name, the setter and the signature string below must all keep that same spelling.
   */
  private final Provider<NxLogManager> nxLongManagerProvider;

  public MainMyRoomFragment_MembersInjector(Provider<LocaleManager> localeManagerProvider,
      Provider<NxLogManager> nxLongManagerProvider) {
    this.localeManagerProvider = localeManagerProvider;
    this.nxLongManagerProvider = nxLongManagerProvider;
  }

  public static MembersInjector<MainMyRoomFragment> create(
      Provider<LocaleManager> localeManagerProvider,
      Provider<NxLogManager> nxLongManagerProvider) {
    return new MainMyRoomFragment_MembersInjector(localeManagerProvider, nxLongManagerProvider);
  }

  @Override
  public void injectMembers(MainMyRoomFragment instance) {
    injectLocaleManager(instance, localeManagerProvider.get());
    // Both providers are queried on each call, so the scope of each binding decides whether the
    // fragment gets a shared instance.
    injectNxLongManager(instance, nxLongManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.ui.fragment.main.MainMyRoomFragment.localeManager")
  public static void injectLocaleManager(MainMyRoomFragment instance,
      LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  @InjectedFieldSignature("com.callalin.tm.ui.fragment.main.MainMyRoomFragment.nxLongManager")
  public static void injectNxLongManager(MainMyRoomFragment instance,
      NxLogManager nxLongManager) {
    instance.nxLongManager = nxLongManager;
  }
}
