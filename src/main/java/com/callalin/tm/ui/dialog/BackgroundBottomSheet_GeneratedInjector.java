/*
 * Declares an entry point installed in Hilt's fragment component; passing a BackgroundBottomSheet
 * to its one method sets that sheet's injected fields.
 */
package com.callalin.tm.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BackgroundBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface BackgroundBottomSheet_GeneratedInjector {
  void injectBackgroundBottomSheet(BackgroundBottomSheet backgroundBottomSheet);
}
