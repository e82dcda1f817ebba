/*
 * Exposes singleton-component bindings for the alarm, locale, screen setting and widget managers
 * and the widget image provider, so code Hilt does not inject can fetch them from the application
 * graph.
 */
package com.callalin.tm.di

import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.manager.ScreenSettingManager
import com.callalin.tm.data.manager.TMAlarmManager
import com.callalin.tm.data.manager.WidgetManager
import com.callalin.tm.util.WidgetImageProvider
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
internal interface ThemeMapleEntryPoint {
    fun tMAlarmManager(): TMAlarmManager
    fun localeManager(): LocaleManager
    fun screenSettingManager(): ScreenSettingManager
    fun widgetManager(): WidgetManager
    fun widgetBackgroundUrlProvider(): WidgetImageProvider
}
