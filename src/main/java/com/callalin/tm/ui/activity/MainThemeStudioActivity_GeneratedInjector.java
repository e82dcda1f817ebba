/*
 * Installed into ActivityComponent as a Hilt entry point, letting that component inject the
 * dependency fields of a MainThemeStudioActivity through injectMainThemeStudioActivity.
 */
package com.callalin.tm.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainThemeStudioActivity.class
)
@InstallIn({
        ActivityComponent.class})
@GeneratedEntryPoint
public interface MainThemeStudioActivity_GeneratedInjector {
  void injectMainThemeStudioActivity(MainThemeStudioActivity mainThemeStudioActivity);
}
