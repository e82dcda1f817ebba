/*
 * Caches the event-key list and marketing-tool settings from the last server response, so
 * providers can look up vendor-specific event keys, the Adjust app token and the app secret parts.
 * setEventKeys must run first; until then every getter returns null, 0 or false.
 */
package com.callalin.platform.ui.analytics.eventkeys.core

import com.callalin.core_ktx.core.networking.rpcs.bolt.analytics.eventkeys.model.NXPAppSecretInfo
import com.callalin.core_ktx.core.networking.rpcs.bolt.analytics.eventkeys.model.NXPEventKeysInfo
import com.callalin.core_ktx.core.networking.rpcs.bolt.analytics.eventkeys.model.NXPMarketingToolInfo
import com.callalin.core_ktx.core.networking.rpcs.bolt.analytics.eventkeys.response.NXPGetEventKeysResponse

internal object NUIEventKeysKeyLoader {

    private var eventKeys: List<NXPEventKeysInfo>? = null
    private var marketingTool: NXPMarketingToolInfo? = null

    /**
     * Returns the vendor key of the first entry whose title matches; returns null when nothing is
     * loaded or no title matches.
     */
    fun getEventKey(eventTitle: String, vendorType: String): String? {
        return eventKeys?.find { it.title == eventTitle }
            ?.getEventKeyWithVendor(vendorType)
    }

    fun getAdjustAppToken(): String? {
        return marketingTool?.adjustAppToken
    }

    /**
     * Yields 0 unless all five secret parts are positive, so callers get either a complete secret
     * or zeros; the enum selects which part is returned.
     */
    fun getSecretInfo(secretInfo: NXPAppSecretInfo.AppSecretInfo): Long {
        var info: Long = 0
        marketingTool?.takeIf { isAppSecretAvailable() }?.let {
            when (secretInfo) {
                NXPAppSecretInfo.AppSecretInfo.AppSecretInfoID -> {
                    info = it.appSecret.secretId
                }

                NXPAppSecretInfo.AppSecretInfo.AppSecretInfo1 -> {
                    info = it.appSecret.info1
                }

                NXPAppSecretInfo.AppSecretInfo.AppSecretInfo2 -> {
                    info = it.appSecret.info2
                }

                NXPAppSecretInfo.AppSecretInfo.AppSecretInfo3 -> {
                    info = it.appSecret.info3
                }

                NXPAppSecretInfo.AppSecretInfo.AppSecretInfo4 -> {
                    info = it.appSecret.info4
                }
            }
        }
        return info
    }

    /**
     * The return inside also leaves the function whenever a marketing tool is loaded, so reaching
     * the last line means none is loaded.
     */
    fun isAppSecretAvailable(): Boolean {
        marketingTool?.also {
            return it.appSecret.secretId > 0 &&
                    it.appSecret.info1 > 0 &&
                    it.appSecret.info2 > 0 &&
                    it.appSecret.info3 > 0 &&
                    it.appSecret.info4 > 0
        }
        return false
    }

    /**
     * Replaces both caches; a response without a result clears them to null.
     */
    fun setEventKeys(response: NXPGetEventKeysResponse) {
        eventKeys = response.result?.eventKeys?.toList()
        marketingTool = response.result?.marketingTool
    }
}
