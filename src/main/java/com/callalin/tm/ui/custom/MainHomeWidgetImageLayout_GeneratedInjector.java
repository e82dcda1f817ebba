/*
 * Declares a view-component entry point; handing a MainHomeWidgetImageLayout to its single method
 * sets that layout's injected fields.
 */
package com.callalin.tm.ui.custom;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainHomeWidgetImageLayout.class
)
@GeneratedEntryPoint
@InstallIn({ViewComponent.class})
public interface MainHomeWidgetImageLayout_GeneratedInjector {
  void injectMainHomeWidgetImageLayout(MainHomeWidgetImageLayout mainHomeWidgetImageLayout);
}
