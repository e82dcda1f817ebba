/*
 * Hilt entry point installed in ViewComponent, through which CommonWebView's fields are injected
 * once its view component is cast to this type.
 */
package com.callalin.tm.ui.inappbrowser;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CommonWebView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface CommonWebView_GeneratedInjector {
  void injectCommonWebView(CommonWebView commonWebView);
}
