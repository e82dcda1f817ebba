/*
 * Declares the Hilt entry point in the fragment component that Hilt's generated code calls to
 * inject the fields of a MissionBalogFragment instance.
 */
package com.callalin.tm.ui.fragment.alarmmission;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MissionBalogFragment.class
)
public interface MissionBalogFragment_GeneratedInjector {
  void injectMissionBalogFragment(MissionBalogFragment missionBalogFragment);
}
