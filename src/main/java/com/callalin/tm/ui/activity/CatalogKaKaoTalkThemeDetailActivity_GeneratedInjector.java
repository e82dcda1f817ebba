/*
 * Hilt entry point installed in the activity component; Hilt_CatalogKaKaoTalkThemeDetailActivity
 * casts the component to this type and calls its one method to inject that activity's fields.
 */
package com.callalin.tm.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CatalogKaKaoTalkThemeDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CatalogKaKaoTalkThemeDetailActivity_GeneratedInjector {
  void injectCatalogKaKaoTalkThemeDetailActivity(
      CatalogKaKaoTalkThemeDetailActivity catalogKaKaoTalkThemeDetailActivity);
}
