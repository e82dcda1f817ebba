/*
 * Declares the Hilt entry point, installed in the fragment component, through which Hilt's
 * generated code injects the fields of an EmojiListFragment.
 */
package com.callalin.tm.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = EmojiListFragment.class
)
public interface EmojiListFragment_GeneratedInjector {
  void injectEmojiListFragment(EmojiListFragment emojiListFragment);
}
