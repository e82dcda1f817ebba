/*
 * Declares an entry point in Hilt's fragment component; its single method takes an
 * EmojiHistoryBottomSheet and sets that sheet's injected fields.
 */
package com.callalin.tm.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EmojiHistoryBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface EmojiHistoryBottomSheet_GeneratedInjector {
  void injectEmojiHistoryBottomSheet(EmojiHistoryBottomSheet emojiHistoryBottomSheet);
}
