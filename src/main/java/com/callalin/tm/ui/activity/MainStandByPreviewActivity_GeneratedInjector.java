/*
 * Hilt entry point installed in ActivityComponent, so that component provides
 * injectMainStandByPreviewActivity, which fills the injected fields of the
 * MainStandByPreviewActivity it is given.
 */
package com.callalin.tm.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainStandByPreviewActivity.class
)
@InstallIn({
        ActivityComponent.class})
@GeneratedEntryPoint
public interface MainStandByPreviewActivity_GeneratedInjector {
  void injectMainStandByPreviewActivity(MainStandByPreviewActivity mainStandByPreviewActivity);
}
