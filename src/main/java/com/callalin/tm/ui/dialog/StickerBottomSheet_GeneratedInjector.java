/*
 * Declares a fragment-component entry point; passing a StickerBottomSheet to
 * injectStickerBottomSheet sets that sheet's injected fields.
 */
package com.callalin.tm.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StickerBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface StickerBottomSheet_GeneratedInjector {
  void injectStickerBottomSheet(StickerBottomSheet stickerBottomSheet);
}
