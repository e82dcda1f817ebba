/*
 * Builds WidgetConfigurationViewModel instances from providers for PermissionRepository,
 * WidgetRepository and AuthRepository. The providers are kept unresolved and queried only in get.
 * Every get therefore resolves all three anew and passes them in constructor order through
 * newInstance, yielding a new view model each time.
 */
package com.callalin.tm.ui.viewmodel;

import com.callalin.tm.data.repository.PermissionRepository;
import com.callalin.tm.data.repository.WidgetRepository;
import com.callalin.tm.data.repository.auth.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetConfigurationViewModel_Factory implements Factory<WidgetConfigurationViewModel> {
  private final Provider<PermissionRepository> permissionRepositoryProvider;

  private final Provider<WidgetRepository> widgetRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Stores the three providers untouched; no repository is requested until get runs.
   */
  public WidgetConfigurationViewModel_Factory(
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.permissionRepositoryProvider = permissionRepositoryProvider;
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public WidgetConfigurationViewModel get() {
    // Left-to-right evaluation queries the permission provider first, then widget, then auth. A
    // provider that throws stops the sequence, and no view model is created.
    return newInstance(permissionRepositoryProvider.get(), widgetRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static WidgetConfigurationViewModel_Factory create(
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new WidgetConfigurationViewModel_Factory(permissionRepositoryProvider, widgetRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Parameter order follows the WidgetConfigurationViewModel constructor. It is usable directly
   * with existing repositories when no providers are involved.
   */
  public static WidgetConfigurationViewModel newInstance(
      PermissionRepository permissionRepository, WidgetRepository widgetRepository,
      AuthRepository authRepository) {
    return new WidgetConfigurationViewModel(permissionRepository, widgetRepository, authRepository);
  }
}
