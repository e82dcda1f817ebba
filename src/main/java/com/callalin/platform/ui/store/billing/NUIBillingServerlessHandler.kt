/*
 * Asks the server to finish the purchase flow for a stamp token and turns the reply into a
 * Result<Unit>. An empty token fails at once, without a network call. On success the response body
 * is only logged and Unit is returned. On failure the service error is logged as JSON under the
 * billing category and wrapped by NUIStoreErrors.stampError.
 */
package com.callalin.platform.ui.store.billing

import com.callalin.core_ktx.core.log.model.Store
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApi
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApiService
import com.callalin.core_ktx.core.networking.rpcs.stamp.response.NXPStampFinishResponse
import com.callalin.platform.ui.store.NUIStore
import com.callalin.platform.ui.store.NUIStoreErrors
import com.callalin.platform.ui.store.NUIStoreLog

/**
 * Internal class - NUIStore SDK.
 *
 * @hide
 */
internal class NUIBillingServerlessHandler {
    /**
     * 결제 프로세스 유효한 토큰값 확인 RPC API.
     *
     * @param stampToken 결제 프로세스 유효한 토큰값
     * @return Result - [Unit], 실패 시 [Throwable]
     * @hide
     */
    suspend fun finish(stampToken: String): Result<Unit> {
        // The empty-token check runs before the request is built, so an invalid parameter never
        // reaches the stamp service.
        if (stampToken.isEmpty()) {
            return Result.failure(NUIStoreErrors.billingParameterInvalidError("StampToken is empty."))
        }

        // The request uses the server-side finish variant and reads NUIStore.ticket at call time,
        // so it sends whatever ticket the store holds at that moment.
        val api = NXPStampApi.Server(NXPStampApi.ServerApi.Finish(NUIStore.ticket ,stampToken))
        val apiService = NXPStampApiService()
        val processResult = apiService.finish(api)
        val failure = processResult.exceptionOrNull()
        if (failure == null) {
            // The response is cast only to confirm its type, and none of its fields are used.
            val success: NXPStampFinishResponse = processResult.getOrNull() as NXPStampFinishResponse
            NUIStoreLog.dd("[finish - success]")
            return Result.success(Unit)
        } else {
            // This depends on the stamp service reporting every failure as an NXPError, which
            // toJsonString and stampError need.
            failure as NXPError
            NUIStoreLog.e(
                Store.BILLING,
                "[finish - fail]",
                mapOf(NUIStoreLog.StoreFeatureKey.StoreError to failure.toJsonString().toString())
            )
            return Result.failure(NUIStoreErrors.stampError(failure))
        }
    }
}
