/*
 * Declares an entry point installed in Hilt's fragment component; passing a MyProfileDialog to its
 * one method sets that dialog's injected fields.
 */
package com.callalin.tm.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyProfileDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface MyProfileDialog_GeneratedInjector {
  void injectMyProfileDialog(MyProfileDialog myProfileDialog);
}
