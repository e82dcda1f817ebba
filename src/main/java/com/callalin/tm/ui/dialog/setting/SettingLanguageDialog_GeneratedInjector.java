package com.callalin.tm.ui.dialog.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingLanguageDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingLanguageDialog_GeneratedInjector {
  void injectSettingLanguageDialog(SettingLanguageDialog settingLanguageDialog);
}
