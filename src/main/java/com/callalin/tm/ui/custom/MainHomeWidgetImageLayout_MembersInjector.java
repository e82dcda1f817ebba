package com.callalin.tm.ui.custom;

import G.g_2;

import com.callalin.tm.data.repository.WidgetRepository;
import com.callalin.tm.util.WidgetImageProvider;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import i0.c_2;

@e_2
@r_2
public final class MainHomeWidgetImageLayout_MembersInjector implements g_2<MainHomeWidgetImageLayout> {
  private final c_2<WidgetImageProvider> widgetImageProvider;

  private final c_2<WidgetRepository> widgetRepositoryProvider;

  public MainHomeWidgetImageLayout_MembersInjector(
      c_2<WidgetImageProvider> widgetImageProvider,
      c_2<WidgetRepository> widgetRepositoryProvider) {
    this.widgetImageProvider = widgetImageProvider;
    this.widgetRepositoryProvider = widgetRepositoryProvider;
  }

  public static g_2<MainHomeWidgetImageLayout> create(
      c_2<WidgetImageProvider> widgetImageProvider,
      c_2<WidgetRepository> widgetRepositoryProvider) {
    return new MainHomeWidgetImageLayout_MembersInjector(widgetImageProvider, widgetRepositoryProvider);
  }

  /**
   * Unlike InAppWidgetLayout, the image provider is assigned before the repository here. Each call
   * fetches both through get(), so injecting again overwrites both fields.
   */
  @Override
  public void injectMembers(MainHomeWidgetImageLayout instance) {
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
