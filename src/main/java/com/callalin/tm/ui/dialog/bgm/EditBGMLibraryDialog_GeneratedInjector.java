/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which that component
 * injects the fields of an EditBGMLibraryDialog instance.
 */
package com.callalin.tm.ui.dialog.bgm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditBGMLibraryDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EditBGMLibraryDialog_GeneratedInjector {
  void injectEditBGMLibraryDialog(EditBGMLibraryDialog editBGMLibraryDialog);
}
