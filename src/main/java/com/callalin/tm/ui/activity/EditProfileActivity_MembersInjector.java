/*
 * Fills the fields of an EditProfileActivity. Four of them belong to BaseActivity and are set
 * through BaseActivity_MembersInjector's static setters. The fifth, the app state manager, is
 * declared on EditProfileActivity and is set here. injectMembers takes one value from each
 * provider, setting the base-class fields first and the activity's own field last.
 */
package com.callalin.tm.ui.activity;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.AppStateManager;
import com.callalin.tm.data.manager.LocaleManager;
import com.callalin.tm.data.manager.NxLogManager;
import com.callalin.tm.data.manager.ToyManager;
import com.callalin.tm.ui.activity.base.BaseActivity_MembersInjector;
import com.callalin.tm.util.AppLifecycleManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class EditProfileActivity_MembersInjector implements MembersInjector<EditProfileActivity> {
  /**
   * The first four providers serve fields inherited from BaseActivity; only
   * appStateManagerProvider feeds a field of this activity.
   */
  private final Provider<NxLogManager> nxLogManagerProvider;

  private final Provider<AppLifecycleManager> mAppLifecycleManagerProvider;

  private final Provider<ToyManager> toyManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public EditProfileActivity_MembersInjector(Provider<NxLogManager> nxLogManagerProvider,
      Provider<AppLifecycleManager> mAppLifecycleManagerProvider,
      Provider<ToyManager> toyManagerProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.nxLogManagerProvider = nxLogManagerProvider;
    this.mAppLifecycleManagerProvider = mAppLifecycleManagerProvider;
    this.toyManagerProvider = toyManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  /**
   * Uses the same argument order as the constructor: the base-class providers come first and the
   * app state provider comes last.
   */
  public static MembersInjector<EditProfileActivity> create(
      Provider<NxLogManager> nxLogManagerProvider,
      Provider<AppLifecycleManager> mAppLifecycleManagerProvider,
      Provider<ToyManager> toyManagerProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new EditProfileActivity_MembersInjector(nxLogManagerProvider, mAppLifecycleManagerProvider, toyManagerProvider, localeManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(EditProfileActivity instance) {
    // The base-class fields are set first, so the inherited managers are already in place when
    // appStateManager is assigned. A throwing provider stops the sequence partway through.
    BaseActivity_MembersInjector.injectNxLogManager(instance, nxLogManagerProvider.get());
    BaseActivity_MembersInjector.injectMAppLifecycleManager(instance, mAppLifecycleManagerProvider.get());
    BaseActivity_MembersInjector.injectToyManager(instance, toyManagerProvider.get());
    BaseActivity_MembersInjector.injectLocaleManager(instance, localeManagerProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.ui.activity.EditProfileActivity.appStateManager")
  public static void injectAppStateManager(EditProfileActivity instance,
      AppStateManager appStateManager) {
    // This is a direct field write, so the field must be non-private and visible from this
    // package.
    instance.appStateManager = appStateManager;
  }
}
