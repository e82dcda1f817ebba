/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which that component
 * performs field injection on a MyRoomPublicScopeDialog instance.
 */
package com.callalin.tm.ui.dialog.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyRoomPublicScopeDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyRoomPublicScopeDialog_GeneratedInjector {
  void injectMyRoomPublicScopeDialog(MyRoomPublicScopeDialog myRoomPublicScopeDialog);
}
