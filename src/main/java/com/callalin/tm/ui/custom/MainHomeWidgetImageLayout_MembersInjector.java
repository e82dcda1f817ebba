/*
 * Fills the widgetImageProvider and widgetRepository fields of a MainHomeWidgetImageLayout. Both
 * providers are kept from the constructor or create. Each injectMembers call draws one value from
 * each provider and stores it through the matching static setter, and the setters can also be
 * called directly with ready values.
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
public final class MainHomeWidgetImageLayout_MembersInjector implements MembersInjector<MainHomeWidgetImageLayout> {
  /**
   * The constructor and create take the image provider first and the repository provider second,
   * the reverse of InAppWidgetLayout_MembersInjector; the differing type arguments make a swapped
   * call fail to compile.
   */
  private final Provider<WidgetImageProvider> widgetImageProvider;

  private final Provider<WidgetRepository> widgetRepositoryProvider;

  public MainHomeWidgetImageLayout_MembersInjector(
      Provider<WidgetImageProvider> widgetImageProvider,
      Provider<WidgetRepository> widgetRepositoryProvider) {
    this.widgetImageProvider = widgetImageProvider;
    this.widgetRepositoryProvider = widgetRepositoryProvider;
  }

  public static MembersInjector<MainHomeWidgetImageLayout> create(
      Provider<WidgetImageProvider> widgetImageProvider,
      Provider<WidgetRepository> widgetRepositoryProvider) {
    return new MainHomeWidgetImageLayout_MembersInjector(widgetImageProvider, widgetRepositoryProvider);
  }

  @Override
  public void injectMembers(MainHomeWidgetImageLayout instance) {
    // The image provider is fetched and assigned first, so if the repository provider's get then
    // throws, only widgetImageProvider has been set.
    injectWidgetImageProvider(instance, widgetImageProvider.get());
    injectWidgetRepository(instance, widgetRepositoryProvider.get());
  }

  @InjectedFieldSignature(
      "com.callalin.tm.ui.custom.MainHomeWidgetImageLayout.widgetImageProvider"
  )
  public static void injectWidgetImageProvider(MainHomeWidgetImageLayout instance,
      WidgetImageProvider widgetImageProvider) {
    instance.widgetImageProvider = widgetImageProvider;
  }

  @InjectedFieldSignature(
      "com.callalin.tm.ui.custom.MainHomeWidgetImageLayout.widgetRepository"
  )
  public static void injectWidgetRepository(MainHomeWidgetImageLayout instance,
      WidgetRepository widgetRepository) {
    instance.widgetRepository = widgetRepository;
  }
}
