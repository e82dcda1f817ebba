/*
 * Describes stamp requests as typed values: each data class holds the parameters of one call. The
 * calls are grouped under the sealed SdkApi and ServerApi interfaces, and Sdk or Server wraps one
 * of them as an NXPStampApi. Because every interface here is sealed, a Kotlin when over a
 * request's subtype can be exhaustive without an else branch.
 */
package com.callalin.core_ktx.core.networking.rpcs.stamp

/**
 * Wraps a stamp API request in an [api] instance.
 *
 * ```
 * NXPStampApi.Sdk<NXPStampApi.SdkApi> = NXPStampApi.Sdk(api)
 * NXPStampApi.Server<NXPStampApi.ServerApi> = NXPStampApi.Server(api)
 * ```
 */
sealed interface NXPStampApi<T> {
    /**
     * Holds the wrapped request itself, so a consumer reads the request's parameters through api.
     * Sdk bounds T to SdkApi and Server bounds it to ServerApi, so an SDK request cannot be
     * wrapped as a server one.
     */
    val api: T

    // region SDK

    /**
     * A collection of stamp requests used by the SDK.
     */
    sealed interface SdkApi {
        data class Enter(val ticket: String, val marketType: String, val clientId: String, val packageName: String) :
            SdkApi

        /**
         * As data classes, these requests compare by value, so two requests built with the same
         * fields are equal and share a hash code.
         */
        data class PurchaseHistories(val ticket: String, val guid: String) : SdkApi

        data class StampStatus(val ticket: String, val stampId: String) : SdkApi

        data class Restore(val ticket: String, val userId: String, val userType: String, val marketType: String) :
            SdkApi

        data class Purchase(val ticket: String, val stampId: String, val purchaseData: String, val deliveryType: String) :
            SdkApi

        /**
         * pids is a single String rather than a list, so any joining of several product ids has to
         * happen before construction.
         */
        data class MarketProducts(
            val ticket: String,
            val marketType: String,
            val clientId: String,
            val pids: String,
            val deviceCountry: String,
            val marketCountry: String
        ) : SdkApi

        data class Product(val ticket: String, val marketType: String, val productId: String) : SdkApi

        /**
         * The nullable fields may be passed as null, while quantity is the only Int among them.
         */
        data class Issue(
            val ticket: String,
            val clientId: String,
            val packageName: String,
            val userId: String,
            val userType: String,
            val marketType: String,
            val productId: String,
            val issueType: String,
            val productName: String?,
            val price: String?,
            val productMeta: String?,
            val gameMeta: String,
            val servicePayload: String,
            val stampPayload: String,
            val presentFlag: String?,
            val presentMeta: String?,
            val inflowPath: String?,
            val quantity: Int,
            val cartId: String?
        ) : SdkApi

        data class SubscriptionLink(val ticket: String, val subscriptionId: String, val purchaseData: String) : SdkApi

        /**
         * Has the same fields as Issue, minus quantity and all of Issue's nullable fields.
         */
        data class SubscriptionIssue(
            val ticket: String,
            val clientId: String,
            val packageName: String,
            val userId: String,
            val userType: String,
            val marketType: String,
            val productId: String,
            val issueType: String,
            val gameMeta: String,
            val servicePayload: String,
            val stampPayload: String
        ) : SdkApi

        data class Subscriptions(val ticket: String, val userId: String) : SdkApi

        data class CheckCountry(val ticket: String, val clientId: String, val userId: String, val itemCode: String) :
            SdkApi
    }

    /**
     * Provides access to the stamp SDK API.
     */
    class Sdk<T : SdkApi>(
        override val api: T
    ) : NXPStampApi<T>

    // endregion

    // region Server

    /**
     * A collection of stamp requests used by the game server.
     */
    sealed interface ServerApi {
        /**
         * Finish is the only request defined for the server side.
         */
        data class Finish(val ticket: String, val stampToken: String) : ServerApi
    }

    /**
     * Provides access to the stamp server API.
     */
    class Server<T : ServerApi>(
        override val api: T
    ) : NXPStampApi<T>

    // endregion
}
