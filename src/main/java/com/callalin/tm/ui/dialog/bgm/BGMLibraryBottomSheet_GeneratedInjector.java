/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which that component
 * injects the fields of a BGMLibraryBottomSheet instance.
 */
package com.callalin.tm.ui.dialog.bgm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BGMLibraryBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BGMLibraryBottomSheet_GeneratedInjector {
  void injectBGMLibraryBottomSheet(BGMLibraryBottomSheet bGMLibraryBottomSheet);
}
