/*
 * Installed in ActivityComponent as a Hilt entry point, so the component implements
 * injectRepresentativeCharacterActivity and fills the injected fields of the
 * RepresentativeCharacterActivity it receives.
 */
package com.callalin.tm.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RepresentativeCharacterActivity.class
)
@InstallIn({
        ActivityComponent.class})
@GeneratedEntryPoint
public interface RepresentativeCharacterActivity_GeneratedInjector {
  void injectRepresentativeCharacterActivity(
      RepresentativeCharacterActivity representativeCharacterActivity);
}
