/*
 * Declares an entry point in Hilt's fragment component; its single method takes a
 * FootprintListBottomSheet and sets that sheet's injected fields.
 */
package com.callalin.tm.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FootprintListBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface FootprintListBottomSheet_GeneratedInjector {
  void injectFootprintListBottomSheet(FootprintListBottomSheet footprintListBottomSheet);
}
