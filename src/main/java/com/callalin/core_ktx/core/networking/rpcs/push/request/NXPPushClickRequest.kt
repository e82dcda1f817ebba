/*
 * Builds the body that reports a tapped push: the service ID, the uuid2 device ID and the caller's
 * pushID and messageId.
 */
package com.callalin.core_ktx.core.networking.rpcs.push.request

import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.preference.NXToyCommonPreferenceController

internal class NXPPushClickRequest (
    val pushID: String,
    val messageId: String
) : NXPPushRequestBase() {
    override val path: String
        get() = "/sdk/push/click"

    override var requestValues: Map<String, Any>?
    override val pathVariable: List<Pair<String, String>>? = null

    init {
        // Assigned once at construction, so the device and service IDs are those current when the
        // request is created.
        requestValues = mapOf(
            "svcID" to NXPApplicationConfigManager.getInstance().serviceId,
            "pushID" to pushID,
            "udid" to NXToyCommonPreferenceController.getInstance().uuid2,
            "messageId" to messageId
        )
    }
}
