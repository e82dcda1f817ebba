/*
 * Defines the module-internal default tag used by NUIWebSettings.
 */
@file:JvmName("NUIWebSettingsKt")

package com.callalin.platform.ui.web

internal const val DEFAULT_WEB_TAG = "DefaultWeb"
