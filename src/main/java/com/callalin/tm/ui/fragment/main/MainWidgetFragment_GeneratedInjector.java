/*
 * Hilt entry point installed in FragmentComponent; the component implements it, and calling its
 * method fills a MainWidgetFragment's injected fields.
 */
package com.callalin.tm.ui.fragment.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainWidgetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MainWidgetFragment_GeneratedInjector {
  void injectMainWidgetFragment(MainWidgetFragment mainWidgetFragment);
}
