/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which that component
 * injects the fields of a StickerBottomSheet instance.
 */
package com.callalin.tm.ui.dialog.bottomsheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StickerBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StickerBottomSheet_GeneratedInjector {
  void injectStickerBottomSheet(StickerBottomSheet stickerBottomSheet);
}
