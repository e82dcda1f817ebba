/*
 * Builds the POST restore request from a Restore-typed stamp API value. It sends the user id, user
 * type and market type over the shared headers and store URL.
 */
package com.callalin.core_ktx.core.networking.rpcs.stamp.request

import com.callalin.core_ktx.core.networking.NXPHttpMethod
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApi

/**
 * The ticket from the api value becomes both the base ticket property and the ticket header.
 */
class NXPStampRestoreRequest(api: NXPStampApi<NXPStampApi.SdkApi.Restore>) : NXPStampRequestBase(ticket = api.api.ticket) {
    override val pathVariable: List<Pair<String, String>>?
        get() = null
    override val httpMethod: NXPHttpMethod
        get() = NXPHttpMethod.POST
    override val path: String
        get() = "/v1/restore/mp"
    override val additionalHeaders: MutableMap<String, Any>?
        get() = null
    override var requestValues: MutableMap<String, String>

    init {
        requestValues = mutableMapOf(
            "user_id" to api.api.userId,
            "user_type" to api.api.userType,
            "market_type" to api.api.marketType,
        )
    }
}
