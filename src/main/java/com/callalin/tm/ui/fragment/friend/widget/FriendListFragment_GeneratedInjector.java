/*
 * Declares a Hilt entry point in the fragment component through which a FriendListFragment has its
 * fields injected; @OriginatingElement records that fragment class.
 */
package com.callalin.tm.ui.fragment.friend.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FriendListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FriendListFragment_GeneratedInjector {
  void injectFriendListFragment(FriendListFragment friendListFragment);
}
