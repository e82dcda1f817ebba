/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which that component
 * performs field injection on a SelectWorldBottomSheet instance.
 */
package com.callalin.tm.ui.dialog.representative_character;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SelectWorldBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SelectWorldBottomSheet_GeneratedInjector {
  void injectSelectWorldBottomSheet(SelectWorldBottomSheet selectWorldBottomSheet);
}
