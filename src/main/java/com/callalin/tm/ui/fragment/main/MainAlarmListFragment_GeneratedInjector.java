/*
 * Hilt entry point installed in FragmentComponent; the component implements this interface, so
 * calling its one method fills a MainAlarmListFragment's injected fields.
 */
package com.callalin.tm.ui.fragment.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainAlarmListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MainAlarmListFragment_GeneratedInjector {
  void injectMainAlarmListFragment(MainAlarmListFragment mainAlarmListFragment);
}
