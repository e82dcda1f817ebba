/*
 * Builds a GET request for the badge path on the Boara server, sending the given senderIds as a
 * request value. It adds the inface API key header and an Authorization header built from the
 * current session's token.
 */
package com.callalin.core_ktx.core.networking.rpcs.inface.boara.request

import com.callalin.core.android.NXPApplicationConfigInterface
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.networking.NXPHttpMethod
import com.callalin.core_ktx.core.networking.rpcs.inface.NXPInfaceRequestBase

class NXPNewRecordNumRequest(senderIds: String, apiKey: String) : NXPInfaceRequestBase() {
    override val path: String = "/box-api/v1/badge"
    override val baseUrl: String
        get() = NXPApplicationConfigManager.getInstance().getServerURL(NXPApplicationConfigInterface.ServerType.BoaraServer)
    override val httpMethod: NXPHttpMethod
        get() = NXPHttpMethod.GET
    override var pathVariable: List<Pair<String, String>>? = null
    /**
     * Built once when the request is created, so a later session change is not picked up, and with
     * no valid session the header is just "Toy " followed by nothing.
     */
    override val additionalHeaders: Map<String, Any> = mapOf("x-inface-api-key" to apiKey, "Authorization" to "Toy ${NXToySessionManager.getInstance().getValidSession()?.nptoken ?: ""}")
    override val headers: MutableMap<String, Any> = mutableMapOf<String, Any>()
    override val requestValues: Map<String, Any> = mapOf("senderIds" to senderIds)
}
