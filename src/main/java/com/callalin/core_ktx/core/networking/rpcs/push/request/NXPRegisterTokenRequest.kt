/*
 * Registers a push token at "/sdk/push/token". The init block combines the constructor arguments
 * with device and app ids read from the common preferences into one fixed body map.
 */
package com.callalin.core_ktx.core.networking.rpcs.push.request

import com.callalin.core.preference.NXToyCommonPreferenceController

class NXPRegisterTokenRequest internal constructor(
    val serviceId: String,
    val pushToken: String,
    val npToken: String,
    val country: String,
    val loc: String
): NXPPushRequestBase() {
    override val pathVariable: List<Pair<String, String>>? = null

    override val path: String
        get() {
            return "/sdk/push/token"
        }

    override var requestValues: Map<String, Any>?

    init {
        // The preference values are read once here. Later changes to uuid, uuid2 or appId do not
        // affect an already created request.
        val preference = NXToyCommonPreferenceController.getInstance()
        requestValues = mapOf(
            "svcID" to serviceId,
            "npToken" to npToken,
            "ldid" to preference.uuid2,
            "udid" to preference.uuid,
            "pushToken" to pushToken,
            "country" to country,
            "loc" to loc,
            "platform" to "1",
            "appId" to preference.appId
        )
    }
}
