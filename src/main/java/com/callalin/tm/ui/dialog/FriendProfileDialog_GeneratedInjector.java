/*
 * Declares a fragment-component entry point; passing a FriendProfileDialog to
 * injectFriendProfileDialog sets that dialog's injected fields.
 */
package com.callalin.tm.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FriendProfileDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface FriendProfileDialog_GeneratedInjector {
  void injectFriendProfileDialog(FriendProfileDialog friendProfileDialog);
}
