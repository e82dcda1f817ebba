/*
 * Builds the body of a push policy update. The service ID, session token, device uuid and the
 * fixed platform "1" are always sent. push and kind are added only when given, so null arguments
 * leave those keys out entirely.
 */
package com.callalin.core_ktx.core.networking.rpcs.push.request

import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.session.NXToySessionManager

internal class NXPPostPolicyRequest (
    val push: Map<String, Any>? = null,
    val kind: Map<String, Any>? = null,
): NXPPushRequestBase() {
    override val path: String
        get() = "/sdk/push/policy"

    override var requestValues: Map<String, Any>?
    override val pathVariable: List<Pair<String, String>>? = null

    init {
        val bodyMap = mutableMapOf<String, Any>()
        val serviceId: String = NXPApplicationConfigManager.getInstance().serviceId
        bodyMap["svcID"] = serviceId
        val nptoken: String = NXToySessionManager.getInstance().session.nptoken
        bodyMap["npToken"] = nptoken
        val uuid: String = NXToyCommonPreferenceController.getInstance().uuid
        bodyMap["udid"] = uuid
        bodyMap["platform"] = "1"
        push?.let { bodyMap["push"] = it }
        kind?.let { bodyMap["kind"] = it }
        // toMap makes a separate read-only copy, so bodyMap is not shared with requestValues.
        requestValues = bodyMap.toMap()
    }
}
