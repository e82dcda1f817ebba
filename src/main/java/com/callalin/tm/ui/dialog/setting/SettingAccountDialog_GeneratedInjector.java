/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which that component
 * injects the fields of a SettingAccountDialog instance.
 */
package com.callalin.tm.ui.dialog.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingAccountDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingAccountDialog_GeneratedInjector {
  void injectSettingAccountDialog(SettingAccountDialog settingAccountDialog);
}
