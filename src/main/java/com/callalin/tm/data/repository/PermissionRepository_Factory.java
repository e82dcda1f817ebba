/*
 * Supplies PermissionRepository objects for Dagger injection, built from a provider of
 * TMPrefManager. get resolves the preference manager and passes it to newInstance, which calls the
 * constructor.
 */
package com.callalin.tm.data.repository;

import com.callalin.tm.data.pref.TMPrefManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata marks the binding as unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PermissionRepository_Factory implements Factory<PermissionRepository> {
  private final Provider<TMPrefManager> tmPrefManagerProvider;

  public PermissionRepository_Factory(Provider<TMPrefManager> tmPrefManagerProvider) {
    this.tmPrefManagerProvider = tmPrefManagerProvider;
  }

  @Override
  public PermissionRepository get() {
    // Creates a new repository on every call; whether the preference manager is shared depends on
    // its own binding.
    return newInstance(tmPrefManagerProvider.get());
  }

  public static PermissionRepository_Factory create(
      Provider<TMPrefManager> tmPrefManagerProvider) {
    return new PermissionRepository_Factory(tmPrefManagerProvider);
  }

  public static PermissionRepository newInstance(TMPrefManager tmPrefManager) {
    return new PermissionRepository(tmPrefManager);
  }
}
