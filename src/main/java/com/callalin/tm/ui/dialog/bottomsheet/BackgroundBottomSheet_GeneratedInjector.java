/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which that component
 * performs field injection on a BackgroundBottomSheet instance.
 */
package com.callalin.tm.ui.dialog.bottomsheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BackgroundBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BackgroundBottomSheet_GeneratedInjector {
  void injectBackgroundBottomSheet(BackgroundBottomSheet backgroundBottomSheet);
}
