/*
 * Declares the Hilt entry point, installed in the fragment component, that Hilt's generated code
 * uses to inject the fields of a MissionPapulatusFragment instance.
 */
package com.callalin.tm.ui.fragment.alarmmission;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MissionPapulatusFragment.class
)
public interface MissionPapulatusFragment_GeneratedInjector {
  void injectMissionPapulatusFragment(MissionPapulatusFragment missionPapulatusFragment);
}
