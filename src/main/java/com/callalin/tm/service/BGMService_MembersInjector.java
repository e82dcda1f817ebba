/*
 * Sets the BGM repository, locale manager and log manager fields of a BGMService. injectMembers
 * takes one value from each provider in that order and passes it to the matching static setter,
 * which assigns the field directly. The setters are public and static, so a single field can be
 * set without building this injector.
 */
package com.callalin.tm.service;

import dagger.MembersInjector;

import com.callalin.tm.data.manager.LocaleManager;
import com.callalin.tm.data.manager.NxLogManager;
import com.callalin.tm.data.repository.BGMRepository;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BGMService_MembersInjector implements MembersInjector<BGMService> {
  /**
   * The providers are stored rather than their values; get() is deferred to injectMembers, so each
   * injection call fetches values anew.
   */
  private final Provider<BGMRepository> bgmRepositoryProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<NxLogManager> nxLogManagerProvider;

  public BGMService_MembersInjector(Provider<BGMRepository> bgmRepositoryProvider,
      Provider<LocaleManager> localeManagerProvider, Provider<NxLogManager> nxLogManagerProvider) {
    this.bgmRepositoryProvider = bgmRepositoryProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.nxLogManagerProvider = nxLogManagerProvider;
  }

  public static MembersInjector<BGMService> create(Provider<BGMRepository> bgmRepositoryProvider,
      Provider<LocaleManager> localeManagerProvider, Provider<NxLogManager> nxLogManagerProvider) {
    return new BGMService_MembersInjector(bgmRepositoryProvider, localeManagerProvider, nxLogManagerProvider);
  }

  @Override
  public void injectMembers(BGMService instance) {
    // If a provider throws here, the earlier fields are already set and the later ones are left
    // untouched.
    injectBgmRepository(instance, bgmRepositoryProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
    injectNxLogManager(instance, nxLogManagerProvider.get());
  }

  @InjectedFieldSignature("com.callalin.tm.service.BGMService.bgmRepository")
  public static void injectBgmRepository(BGMService instance, BGMRepository bgmRepository) {
    // This is a direct field write, so the field must be non-private within this package.
    instance.bgmRepository = bgmRepository;
  }

  @InjectedFieldSignature("com.callalin.tm.service.BGMService.localeManager")
  public static void injectLocaleManager(BGMService instance, LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  @InjectedFieldSignature("com.callalin.tm.service.BGMService.nxLogManager")
  public static void injectNxLogManager(BGMService instance, NxLogManager nxLogManager) {
    instance.nxLogManager = nxLogManager;
  }
}
