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
public final class InAppWidgetLayout_MembersInjector implements g_2<InAppWidgetLayout> {
  private final c_2<WidgetRepository> widgetRepositoryProvider;

  private final c_2<WidgetImageProvider> widgetImageProvider;

  public InAppWidgetLayout_MembersInjector(c_2<WidgetRepository> widgetRepositoryProvider,
      c_2<WidgetImageProvider> widgetImageProvider) {
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.widgetImageProvider = widgetImageProvider;
  }

  public static g_2<InAppWidgetLayout> create(
      c_2<WidgetRepository> widgetRepositoryProvider,
      c_2<WidgetImageProvider> widgetImageProvider) {
    return new InAppWidgetLayout_MembersInjector(widgetRepositoryProvider, widgetImageProvider);
  }

  /**
   * The repository is assigned before the image provider. Each call fetches both through get(), so
   * injecting again overwrites both fields.
   */
  @Override
  public void injectMembers(InAppWidgetLayout instance) {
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
