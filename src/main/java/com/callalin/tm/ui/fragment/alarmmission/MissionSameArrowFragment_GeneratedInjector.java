/*
 * Declares the Hilt entry point in the fragment component; Hilt's generated code calls its one
 * method to inject the fields of a MissionSameArrowFragment.
 */
package com.callalin.tm.ui.fragment.alarmmission;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MissionSameArrowFragment.class
)
public interface MissionSameArrowFragment_GeneratedInjector {
  void injectMissionSameArrowFragment(MissionSameArrowFragment missionSameArrowFragment);
}
