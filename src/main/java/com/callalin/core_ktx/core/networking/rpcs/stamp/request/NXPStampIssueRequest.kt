/*
 * Builds the POST to /v1/issue. Its body always carries the client, package, user, market, product
 * and issue type fields plus the three payload fields. Optional fields are added only when they
 * hold a value.
 */
package com.callalin.core_ktx.core.networking.rpcs.stamp.request

import com.callalin.core_ktx.core.networking.NXPHttpMethod
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApi

class NXPStampIssueRequest(api: NXPStampApi<NXPStampApi.SdkApi.Issue>) : NXPStampRequestBase(api.api.ticket) {

    override val additionalHeaders: Map<String, Any>? = null

    override val pathVariable: List<Pair<String, String>>? = null

    override val httpMethod: NXPHttpMethod = NXPHttpMethod.POST

    override val path: String = "/v1/issue"

    /**
     * Filled once at construction into a mutable map, then copied into a read-only map by toMap.
     */
    override var requestValues: Map<String, Any> = mutableMapOf<String, Any>().apply {
        api.api.run {
            put("client_id", clientId)
            put("package_name", packageName)
            put("user_id", userId)
            put("user_type", userType)
            put("market_type", marketType)
            put("product_id", productId)
            put("issue_type", issueType)

            put("game_meta", gameMeta)
            put("service_payload", servicePayload)
            put("stamp_payload", stampPayload)

            // Optional strings that are null or empty are left out of the body entirely instead of
            // being sent blank.
            if(this@run.productName.isNullOrEmpty().not()) {
                put("product_name", productName)
            }

            if(this@run.price.isNullOrEmpty().not()) {
                put("price", this@run.price)
            }

            if(this@run.productMeta.isNullOrEmpty().not()) {
                put("product_meta", this@run.productMeta)
            }

            // Only "Y" or "N" are passed through; anything else is sent empty
            if(this@run.presentFlag.isNullOrEmpty().not()) {
                // For example, "Y" is sent as given, "yes" is sent as an empty present_flag, and a
                // null or empty flag omits the key.
                val flag = if(this@run.presentFlag == "Y" || this@run.presentFlag == "N") {
                    this@run.presentFlag
                } else {
                    ""
                }
                put("present_flag", flag)
            }

            if(this@run.presentMeta.isNullOrEmpty().not()) {
                put("present_meta", this@run.presentMeta)
            }

            if(this@run.inflowPath.isNullOrEmpty().not()) {
                put("inflow_path", this@run.inflowPath)
            }

            // Sent as a string and only above 1, so a quantity of 1, 0 or below omits the key,
            // while 3 sends "3".
            if(this@run.quantity > 1) {
                put("quantity", this@run.quantity.toString())
            }

            if(this@run.cartId.isNullOrEmpty().not()) {
                put("cart_id", this@run.cartId)
            }
        }
    }.toMap()

}
