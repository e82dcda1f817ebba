/*
 * Gathers the values stamped onto log records: device ids and user agent from the shared toy
 * preference, the session user id, the service id, and an index key built from the server
 * environment. Each value falls back to a fixed default instead of null.
 */
package com.callalin.core_ktx.core.log

import android.content.SharedPreferences

import com.callalin.core.android.NXPApplicationConfigInterface
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.session.NXToySessionManager

@Suppress("MemberVisibilityCanBePrivate")
object NXPLogBaseData {
    /**
     * Resolved once, on first use; if the controller returns null, every preference-backed
     * property below yields an empty string.
     */
    private val toyCommonPreference: SharedPreferences? by lazy {
        NXToyCommonPreferenceController.getInstance().preference
    }

    /** toy 공통 preference에 저장된 uuid, uuid2, userAgent 값을 가져와 사용. */

    @JvmStatic
    val uuid: String
        get() = toyCommonPreference?.getString("uuid", "") ?: ""

    @JvmStatic
    val uuid2: String
        get() = toyCommonPreference?.getString("uuid2", "") ?: ""

    /**
     * Unlike uuid and uuid2, this is read only once and cached, so a later change in the
     * preference is not seen.
     */
    @JvmStatic
    val userAgent: String by lazy {
        toyCommonPreference?.getString("userAgent", "") ?: ""
    }

    @JvmStatic
    val userId: String
        get() = NXToySessionManager.getInstance().validSession?.userId ?: "0"

    @JvmStatic
    val serviceId: String
        get() = NXPApplicationConfigManager.getInstance().getServiceId()

    @JvmStatic
    val plexIndexPatternKey: String
        get() = StringBuilder().apply {
            // For example, QA gives "test-toy.sdk.aos", while any environment not listed gives
            // plain "toy.sdk.aos".
            val prefix = when (NXPApplicationConfigManager.getInstance().getServerEnvironment()) {
                NXPApplicationConfigInterface.ServerEnvironment.Pre -> "pre-"
                NXPApplicationConfigInterface.ServerEnvironment.QA -> "test-"
                NXPApplicationConfigInterface.ServerEnvironment.Alpha -> "dev-"
                else -> ""
            }
            append(prefix)
            append("toy.sdk.aos")
        }.toString()
}
