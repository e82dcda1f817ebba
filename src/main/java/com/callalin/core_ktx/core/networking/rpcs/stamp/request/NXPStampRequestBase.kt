/*
 * Gives each stamp request one header map and one base URL, both fixed when the object is built.
 * The base init runs before any subclass init, so these already exist when a subclass fills its
 * request values. The class is sealed, so its subclasses must share its package and module.
 */
package com.callalin.core_ktx.core.networking.rpcs.stamp.request

import com.callalin.core.android.NXPApplicationConfigInterface
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.android.NXPDevice
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core_ktx.core.networking.interfaces.NXPRequest
import com.callalin.core_ktx.core.utils.NXPDateUtil

sealed class NXPStampRequestBase(val ticket: String) : NXPRequest {
    final override val headers: MutableMap<String, Any>
    final override val baseUrl: String

    init {
        // Header values are read from the preference controller at construction, so a request
        // built before those preferences change keeps the older values.
        NXToyCommonPreferenceController.getInstance().also {
            headers = mutableMapOf(
                "x-toy-ticket" to ticket,
                "timezone" to NXPDateUtil.getCurrentTimeZoneOffset(),
                "sdkUUID" to it.uuid,
                "sdkUUID2" to it.uuid2,
                "sdkVer" to "1.6.18",
                "os" to it.os,
                "appVersionNumber" to it.appVersionCode,
                "adid" to it.advertisingId,
                "idfv" to NXPDevice.getInstance().appSetId,
            )
        }
        // Every subclass gets the Store server URL, and because both properties are final no
        // subclass can replace it or the header map.
        baseUrl = NXPApplicationConfigManager.getInstance().getServerURL(NXPApplicationConfigInterface.ServerType.Store)

    }
}
