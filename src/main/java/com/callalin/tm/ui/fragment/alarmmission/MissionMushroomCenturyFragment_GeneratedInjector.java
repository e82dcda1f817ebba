/*
 * Declares the Hilt entry point, installed in the fragment component, whose single method Hilt's
 * generated code calls to inject the fields of a MissionMushroomCenturyFragment.
 */
package com.callalin.tm.ui.fragment.alarmmission;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MissionMushroomCenturyFragment.class
)
public interface MissionMushroomCenturyFragment_GeneratedInjector {
  void injectMissionMushroomCenturyFragment(
      MissionMushroomCenturyFragment missionMushroomCenturyFragment);
}
