/*
 * Hilt entry point in the activity component; Hilt_CatalogDetailActivity casts its component to
 * this type so that a CatalogDetailActivity gets its fields injected.
 */
package com.callalin.tm.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CatalogDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CatalogDetailActivity_GeneratedInjector {
  void injectCatalogDetailActivity(CatalogDetailActivity catalogDetailActivity);
}
