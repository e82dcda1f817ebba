/*
 * Sends each stamp RPC through one suspend method per endpoint, all following the same three
 * steps. Each method wraps the caller's NXPStampApi in the matching request type, creates a new
 * NXPStampRequestManager, and calls execute with the response class so the manager knows what type
 * to produce. The class keeps no state, so calls share nothing here and may run in any order. The
 * generic argument of NXPStampApi ties each method to a single endpoint marker, so mismatched
 * requests fail at compile time.
 */
package com.callalin.core_ktx.core.networking.rpcs.stamp

import com.callalin.core_ktx.core.networking.NXPNetworkManager
import com.callalin.core_ktx.core.networking.rpcs.stamp.request.NXPStampCheckCountryRequest
import com.callalin.core_ktx.core.networking.rpcs.stamp.request.NXPStampEnterRequest
import com.callalin.core_ktx.core.networking.rpcs.stamp.request.NXPStampFinishRequest
import com.callalin.core_ktx.core.networking.rpcs.stamp.request.NXPStampIssueRequest
import com.callalin.core_ktx.core.networking.rpcs.stamp.request.NXPStampMarketProductsRequest
import com.callalin.core_ktx.core.networking.rpcs.stamp.request.NXPStampProductInfoRequest
import com.callalin.core_ktx.core.networking.rpcs.stamp.request.NXPStampPurchaseHistoriesRequest
import com.callalin.core_ktx.core.networking.rpcs.stamp.request.NXPStampPurchaseRequest
import com.callalin.core_ktx.core.networking.rpcs.stamp.request.NXPStampRestoreRequest
import com.callalin.core_ktx.core.networking.rpcs.stamp.request.NXPStampStatusRequest
import com.callalin.core_ktx.core.networking.rpcs.stamp.request.NXPStampSubscriptionIssueRequest
import com.callalin.core_ktx.core.networking.rpcs.stamp.request.NXPStampSubscriptionLinkRequest
import com.callalin.core_ktx.core.networking.rpcs.stamp.request.NXPStampSubscriptionsRequest
import com.callalin.core_ktx.core.networking.rpcs.stamp.response.NXPStampCheckCountryResponse
import com.callalin.core_ktx.core.networking.rpcs.stamp.response.NXPStampEnterResponse
import com.callalin.core_ktx.core.networking.rpcs.stamp.response.NXPStampFinishResponse
import com.callalin.core_ktx.core.networking.rpcs.stamp.response.NXPStampIssueResponse
import com.callalin.core_ktx.core.networking.rpcs.stamp.response.NXPStampMarketProductsResponse
import com.callalin.core_ktx.core.networking.rpcs.stamp.response.NXPStampProductInfoResponse
import com.callalin.core_ktx.core.networking.rpcs.stamp.response.NXPStampPurchaseHistoriesResponse
import com.callalin.core_ktx.core.networking.rpcs.stamp.response.NXPStampPurchaseResponse
import com.callalin.core_ktx.core.networking.rpcs.stamp.response.NXPStampRestoreResponse
import com.callalin.core_ktx.core.networking.rpcs.stamp.response.NXPStampStatusResponse
import com.callalin.core_ktx.core.networking.rpcs.stamp.response.NXPStampSubscriptionIssueResponse
import com.callalin.core_ktx.core.networking.rpcs.stamp.response.NXPStampSubscriptionLinkResponse
import com.callalin.core_ktx.core.networking.rpcs.stamp.response.NXPStampSubscriptionsResponse

/**
 * Has no fields or constructor arguments, so any instance behaves the same and the methods do not
 * depend on one another.
 */
class NXPStampApiService {
    /**
     * The parameter type NXPStampApi<NXPStampApi.SdkApi.CheckCountry> means only an api built for
     * this endpoint is accepted, and the same pattern holds in every method below.
     */
    suspend fun checkCountry(api: NXPStampApi<NXPStampApi.SdkApi.CheckCountry>): Result<NXPStampCheckCountryResponse> {
        val request = NXPStampCheckCountryRequest(api)
        // A new manager is built on every call rather than reused, and the variable is typed as
        // NXPNetworkManager, so only that interface's execute is used here.
        val manager: NXPNetworkManager = NXPStampRequestManager()
        // Passing NXPStampCheckCountryResponse::class.java gives execute the target class at
        // runtime. The Result it returns is passed back unchanged, and this method adds no error
        // handling or retries.
        return manager.execute(request, NXPStampCheckCountryResponse::class.java)
    }

    suspend fun enter(api: NXPStampApi<NXPStampApi.SdkApi.Enter>): Result<NXPStampEnterResponse> {
        val request = NXPStampEnterRequest(api)
        val manager: NXPNetworkManager = NXPStampRequestManager()
        return manager.execute(request, NXPStampEnterResponse::class.java)
    }

    /**
     * Unlike every other method here, finish takes an api parameterized by
     * NXPStampApi.ServerApi.Finish rather than an SdkApi marker, so callers must build it from the
     * ServerApi side.
     */
    suspend fun finish(api: NXPStampApi<NXPStampApi.ServerApi.Finish>): Result<NXPStampFinishResponse> {
        val request = NXPStampFinishRequest(api)
        val manager: NXPNetworkManager = NXPStampRequestManager()
        return manager.execute(request, NXPStampFinishResponse::class.java)
    }

    /**
     * Issue uses the same request, manager and execute sequence. It differs from subscriptionIssue
     * below only in the endpoint marker and the request and response types.
     */
    suspend fun issue(api: NXPStampApi<NXPStampApi.SdkApi.Issue>): Result<NXPStampIssueResponse> {
        val request = NXPStampIssueRequest(api)
        val manager: NXPNetworkManager = NXPStampRequestManager()
        return manager.execute(request, NXPStampIssueResponse::class.java)
    }

    suspend fun marketProducts(api: NXPStampApi<NXPStampApi.SdkApi.MarketProducts>): Result<NXPStampMarketProductsResponse> {
        val request = NXPStampMarketProductsRequest(api)
        val manager: NXPNetworkManager = NXPStampRequestManager()
        return manager.execute(request, NXPStampMarketProductsResponse::class.java)
    }

    /**
     * The method is named product, but it pairs SdkApi.Product with NXPStampProductInfoRequest and
     * NXPStampProductInfoResponse, so search by those type names when tracing it.
     */
    suspend fun product(api: NXPStampApi<NXPStampApi.SdkApi.Product>): Result<NXPStampProductInfoResponse> {
        val request = NXPStampProductInfoRequest(api)
        val manager: NXPNetworkManager = NXPStampRequestManager()
        return manager.execute(request, NXPStampProductInfoResponse::class.java)
    }

    suspend fun purchase(api: NXPStampApi<NXPStampApi.SdkApi.Purchase>): Result<NXPStampPurchaseResponse> {
        val request = NXPStampPurchaseRequest(api)
        val manager: NXPNetworkManager = NXPStampRequestManager()
        return manager.execute(request, NXPStampPurchaseResponse::class.java)
    }

    suspend fun purchaseHistories(api: NXPStampApi<NXPStampApi.SdkApi.PurchaseHistories>): Result<NXPStampPurchaseHistoriesResponse> {
        val request = NXPStampPurchaseHistoriesRequest(api)
        val manager: NXPNetworkManager = NXPStampRequestManager()
        return manager.execute(request, NXPStampPurchaseHistoriesResponse::class.java)
    }

    /**
     * Restore follows the same steps. Any retry or repeat behavior comes only from the caller or
     * the manager, since nothing here caches or deduplicates calls.
     */
    suspend fun restore(api: NXPStampApi<NXPStampApi.SdkApi.Restore>): Result<NXPStampRestoreResponse> {
        val request = NXPStampRestoreRequest(api)
        val manager: NXPNetworkManager = NXPStampRequestManager()
        return manager.execute(request, NXPStampRestoreResponse::class.java)
    }

    /**
     * The stampStatus method maps to NXPStampStatusRequest and NXPStampStatusResponse, whose names
     * drop the "Stamp" prefix that the method name carries.
     */
    suspend fun stampStatus(api: NXPStampApi<NXPStampApi.SdkApi.StampStatus>): Result<NXPStampStatusResponse> {
        val request = NXPStampStatusRequest(api)
        val manager: NXPNetworkManager = NXPStampRequestManager()
        return manager.execute(request, NXPStampStatusResponse::class.java)
    }

    suspend fun subscriptionIssue(api: NXPStampApi<NXPStampApi.SdkApi.SubscriptionIssue>): Result<NXPStampSubscriptionIssueResponse> {
        val request = NXPStampSubscriptionIssueRequest(api)
        val manager: NXPNetworkManager = NXPStampRequestManager()
        return manager.execute(request, NXPStampSubscriptionIssueResponse::class.java)
    }

    /**
     * SubscriptionLink, like every SdkApi call here, returns the manager's Result directly. A
     * failed call reaches the caller only through whatever that Result or execute reports.
     */
    suspend fun subscriptionLink(api: NXPStampApi<NXPStampApi.SdkApi.SubscriptionLink>): Result<NXPStampSubscriptionLinkResponse> {
        val request = NXPStampSubscriptionLinkRequest(api)
        val manager: NXPNetworkManager = NXPStampRequestManager()
        return manager.execute(request, NXPStampSubscriptionLinkResponse::class.java)
    }

    /**
     * To add an endpoint, copy one of these methods and change all three types together: the
     * NXPStampApi marker, the request class and the response class passed to execute.
     */
    suspend fun subscriptions(api: NXPStampApi<NXPStampApi.SdkApi.Subscriptions>): Result<NXPStampSubscriptionsResponse> {
        val request = NXPStampSubscriptionsRequest(api)
        val manager: NXPNetworkManager = NXPStampRequestManager()
        return manager.execute(request, NXPStampSubscriptionsResponse::class.java)
    }

}
