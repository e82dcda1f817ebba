/*
 * Hilt entry point installed in FragmentComponent; the component implements this interface, so its
 * method fills a MainStandByPreviewFragment's injected fields.
 */
package com.callalin.tm.ui.fragment.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainStandByPreviewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MainStandByPreviewFragment_GeneratedInjector {
  void injectMainStandByPreviewFragment(MainStandByPreviewFragment mainStandByPreviewFragment);
}
