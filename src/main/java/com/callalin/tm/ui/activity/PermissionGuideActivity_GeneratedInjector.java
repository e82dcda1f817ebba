/*
 * Hilt entry point installed in ActivityComponent, so that component supplies
 * injectPermissionGuideActivity to fill the injected fields of a PermissionGuideActivity.
 */
package com.callalin.tm.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PermissionGuideActivity.class
)
@InstallIn({
        ActivityComponent.class})
@GeneratedEntryPoint
public interface PermissionGuideActivity_GeneratedInjector {
  void injectPermissionGuideActivity(PermissionGuideActivity permissionGuideActivity);
}
