/*
 * Produces NxLogManager objects for Dagger by taking an NxLogRepository from its provider and
 * passing it to the constructor.
 */
package com.callalin.tm.data.manager;

import com.callalin.tm.data.repository.NxLogRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NxLogManager_Factory implements Factory<NxLogManager> {
  private final Provider<NxLogRepository> nxLogRepositoryProvider;

  public NxLogManager_Factory(Provider<NxLogRepository> nxLogRepositoryProvider) {
    this.nxLogRepositoryProvider = nxLogRepositoryProvider;
  }

  /**
   * A new NxLogManager results from every call; whether the repository is shared depends on what
   * the injected provider returns.
   */
  @Override
  public NxLogManager get() {
    return newInstance(nxLogRepositoryProvider.get());
  }

  public static NxLogManager_Factory create(
      Provider<NxLogRepository> nxLogRepositoryProvider) {
    return new NxLogManager_Factory(nxLogRepositoryProvider);
  }

  /**
   * Builds the manager from a repository the caller already holds.
   */
  public static NxLogManager newInstance(NxLogRepository nxLogRepository) {
    return new NxLogManager(nxLogRepository);
  }
}
