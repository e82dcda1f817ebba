/*
 * Fills the widgetRepository and widgetImageProvider fields of an InAppWidgetLayout. Both
 * providers are held from the constructor or create. On every call, injectMembers asks each
 * provider for a value and writes it through the matching static setter, and either setter can
 * also be used on its own with a ready value.
 */
package com.callalin.tm.ui.custom;

import dagger.MembersInjector;

import com.callalin.tm.data.repository.WidgetRepository;
import com.callalin.tm.util.WidgetImageProvider;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class InAppWidgetLayout_MembersInjector implements MembersInjector<InAppWidgetLayout> {
  /**
   * Stored as passed; a null provider fails only later, with a NullPointerException when
   * injectMembers calls get.
   */
  private final Provider<WidgetRepository> widgetRepositoryProvider;

  private final Provider<WidgetImageProvider> widgetImageProvider;

  public InAppWidgetLayout_MembersInjector(Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<WidgetImageProvider> widgetImageProvider) {
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.widgetImageProvider = widgetImageProvider;
  }

  public static MembersInjector<InAppWidgetLayout> create(
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<WidgetImageProvider> widgetImageProvider) {
    return new InAppWidgetLayout_MembersInjector(widgetRepositoryProvider, widgetImageProvider);
  }

  @Override
  public void injectMembers(InAppWidgetLayout instance) {
    // The repository is fetched and assigned before the image provider, so if the second get
    // throws, the layout is left with only its repository set.
    injectWidgetRepository(instance, widgetRepositoryProvider.get());
    injectWidgetImageProvider(instance, widgetImageProvider.get());
  }

  @InjectedFieldSignature(
      "com.callalin.tm.ui.custom.InAppWidgetLayout.widgetImageProvider"
  )
  public static void injectWidgetImageProvider(InAppWidgetLayout instance,
      WidgetImageProvider widgetImageProvider) {
    instance.widgetImageProvider = widgetImageProvider;
  }

  @InjectedFieldSignature(
      "com.callalin.tm.ui.custom.InAppWidgetLayout.widgetRepository"
  )
  public static void injectWidgetRepository(InAppWidgetLayout instance,
      WidgetRepository widgetRepository) {
    instance.widgetRepository = widgetRepository;
  }
}
