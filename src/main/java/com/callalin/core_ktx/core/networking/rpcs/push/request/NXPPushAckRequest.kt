/*
 * Builds the body of a push acknowledgement from the service ID, the uuid2 device ID and the
 * caller's own fields, each reshaped by key.
 */
package com.callalin.core_ktx.core.networking.rpcs.push.request

import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core_ktx.core.extensions.isDigitsOnly

internal class NXPPushAckRequest(
    val postBody: Map<String, Any?>
) : NXPPushRequestBase() {

    override val requestValues: Map<String, Any>
    override val pathVariable: List<Pair<String, String>>? = null

    override val path: String
        get() = "/sdk/push/ack"

    init {
        val bodyMap = mutableMapOf<String, Any>()
        bodyMap.apply {
            val serviceId: String = NXPApplicationConfigManager.getInstance().serviceId
            put("svcId", serviceId)
            val uuid2: String = NXToyCommonPreferenceController.getInstance().uuid2
            put("udid", uuid2)
            // Caller fields are put after the fixed ones, so a caller key named svcId or udid
            // replaces them. abGroup is always sent, and an empty value becomes "0". A utc made
            // only of digits is sent as an Int, so "42" becomes 42. Any other null or empty value
            // is dropped.
            postBody.forEach { (k, v) ->
                if (k == "abGroup") {
                    put(k, v.toString().ifEmpty { "0" })
                } else if (k == "utc" && v != null && v.toString().isDigitsOnly) {
                    put(k, v.toString().toInt())
                } else {
                    if (v != null && v.toString().isNotEmpty()) {
                        put(k, v)
                    }
                }
            }
        }
        requestValues = bodyMap.toMap()
    }
}
