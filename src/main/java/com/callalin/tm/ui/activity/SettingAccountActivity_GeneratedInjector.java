/*
 * Hilt entry point installed in ActivityComponent, giving that component
 * injectSettingAccountActivity to fill the injected fields of a SettingAccountActivity.
 */
package com.callalin.tm.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingAccountActivity.class
)
@InstallIn({
        ActivityComponent.class})
@GeneratedEntryPoint
public interface SettingAccountActivity_GeneratedInjector {
  void injectSettingAccountActivity(SettingAccountActivity settingAccountActivity);
}
