/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which that component
 * performs field injection on a DefaultListBottomSheet instance.
 */
package com.callalin.tm.ui.dialog.bottomsheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DefaultListBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DefaultListBottomSheet_GeneratedInjector {
  void injectDefaultListBottomSheet(DefaultListBottomSheet defaultListBottomSheet);
}
