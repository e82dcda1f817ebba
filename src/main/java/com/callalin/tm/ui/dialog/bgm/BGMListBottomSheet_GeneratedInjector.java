/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which that component
 * injects the fields of a BGMListBottomSheet instance.
 */
package com.callalin.tm.ui.dialog.bgm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BGMListBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BGMListBottomSheet_GeneratedInjector {
  void injectBGMListBottomSheet(BGMListBottomSheet bGMListBottomSheet);
}
