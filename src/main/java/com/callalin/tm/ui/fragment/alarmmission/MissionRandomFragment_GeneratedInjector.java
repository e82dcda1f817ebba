/*
 * Declares the Hilt entry point, installed in the fragment component, that Hilt's generated code
 * calls to inject the fields of a MissionRandomFragment instance.
 */
package com.callalin.tm.ui.fragment.alarmmission;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MissionRandomFragment.class
)
public interface MissionRandomFragment_GeneratedInjector {
  void injectMissionRandomFragment(MissionRandomFragment missionRandomFragment);
}
