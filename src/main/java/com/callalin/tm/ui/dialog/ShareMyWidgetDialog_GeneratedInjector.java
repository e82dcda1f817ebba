/*
 * Declares a fragment-component entry point; passing a ShareMyWidgetDialog to
 * injectShareMyWidgetDialog sets that dialog's injected fields.
 */
package com.callalin.tm.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ShareMyWidgetDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ShareMyWidgetDialog_GeneratedInjector {
  void injectShareMyWidgetDialog(ShareMyWidgetDialog shareMyWidgetDialog);
}
