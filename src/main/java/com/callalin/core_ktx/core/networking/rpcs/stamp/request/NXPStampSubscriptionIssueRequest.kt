/*
 * Builds the POST subscription-issue request from a SubscriptionIssue-typed stamp API value. It
 * sends ten values covering the client, package, user, market, product, issue type and payloads,
 * with the shared headers and store URL.
 */
package com.callalin.core_ktx.core.networking.rpcs.stamp.request

import com.callalin.core_ktx.core.networking.NXPHttpMethod
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApi

class NXPStampSubscriptionIssueRequest(api: NXPStampApi<NXPStampApi.SdkApi.SubscriptionIssue>) : NXPStampRequestBase(ticket = api.api.ticket) {
    override val pathVariable: List<Pair<String, String>>?
        get() = null
    override val httpMethod: NXPHttpMethod
        get() = NXPHttpMethod.POST
    override val path: String
        get() = "/v1/subscription/issue"
    override val additionalHeaders: MutableMap<String, Any>?
        get() = null
    override var requestValues: MutableMap<String, String>

    init {
        // The subscription_payload key takes its value from stampPayload, so the sent name differs
        // from the property name. All ten values are read once at construction.
        requestValues = mutableMapOf(
            "client_id" to api.api.clientId,
            "package_name" to api.api.packageName,
            "user_id" to api.api.userId,
            "user_type" to api.api.userType,
            "market_type" to api.api.marketType,
            "product_id" to api.api.productId,
            "issue_type" to api.api.issueType,
            "game_meta" to api.api.gameMeta,
            "service_payload" to api.api.servicePayload,
            "subscription_payload" to api.api.stampPayload,
        )
    }
}
