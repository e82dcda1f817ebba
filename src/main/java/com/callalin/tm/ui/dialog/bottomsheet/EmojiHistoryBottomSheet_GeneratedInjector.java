/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which that component
 * performs field injection on an EmojiHistoryBottomSheet instance.
 */
package com.callalin.tm.ui.dialog.bottomsheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EmojiHistoryBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EmojiHistoryBottomSheet_GeneratedInjector {
  void injectEmojiHistoryBottomSheet(EmojiHistoryBottomSheet emojiHistoryBottomSheet);
}
