/*
 * Asks the package manager for one system feature, so callers can tell at runtime whether the app
 * runs on the PC platform instead of a phone.
 */
package com.callalin.core_ktx.core.utils

import android.content.Context

/**
 * Google Play Games on PC helpers.
 */
object NXPGooglePlayGamesUtil {
    private const val HPE_EXPERIENCE_FEATURE = "com.google.android.play.feature.HPE_EXPERIENCE"

    /**
     * True when the app runs on Google Play Games for PC, which declares the HPE system feature.
     */
    fun isHpePlatform(context: Context): Boolean =
        context.packageManager.hasSystemFeature(HPE_EXPERIENCE_FEATURE)
}
