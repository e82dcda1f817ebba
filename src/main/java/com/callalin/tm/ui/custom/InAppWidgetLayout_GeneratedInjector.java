/*
 * Declares a view-component entry point; passing an InAppWidgetLayout to injectInAppWidgetLayout
 * sets that layout's injected fields.
 */
package com.callalin.tm.ui.custom;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InAppWidgetLayout.class
)
@GeneratedEntryPoint
@InstallIn({ViewComponent.class})
public interface InAppWidgetLayout_GeneratedInjector {
  void injectInAppWidgetLayout(InAppWidgetLayout inAppWidgetLayout);
}
