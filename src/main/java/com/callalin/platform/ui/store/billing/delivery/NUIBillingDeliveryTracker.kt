/*
 * Polls the stamp status for one stamp id and suspends the caller of start until delivery reaches
 * an outcome. start registers for process lifecycle events, stores the continuation and starts a
 * polling handler. This class is both the handler's fetcher (fetch) and its receiver
 * (onReceiveEvent). Every outcome goes through dispatchResult, which stops polling, unregisters
 * the observer and resumes the stored continuation once. If the app goes to the background,
 * tracking ends with a force-stop error.
 */
package com.callalin.platform.ui.store.billing.delivery

import com.callalin.core.android.NXPProcessLifecycleCallbackManager
import com.callalin.core.android.NXPProcessLifecycleObserver
import com.callalin.core_ktx.core.log.model.Store
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApi
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampApiService
import com.callalin.core_ktx.core.networking.rpcs.stamp.NXPStampStatus
import com.callalin.core_ktx.core.networking.rpcs.stamp.response.NXPStampResponseBase
import com.callalin.core_ktx.core.networking.rpcs.stamp.response.NXPStampStatusResponse
import com.callalin.platform.ui.store.NUIStore
import com.callalin.platform.ui.store.NUIStoreError
import com.callalin.platform.ui.store.NUIStoreErrors
import com.callalin.platform.ui.store.NUIStoreLog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class NUIBillingDeliveryTracker(private val stampId: String) : NUIPollingRequestFetcher<NXPStampStatusResponse>, NUIPollingReceiver<NXPStampStatusResponse>, NXPProcessLifecycleObserver {

    private var pollingHandler: NUIPollingHandler<NXPStampStatusResponse>? = null
    /**
     * This is nulled before each resume, so later polls or an onPause after the outcome resume
     * nothing and do not trigger the IllegalStateException a second resume would throw.
     */
    private var trackerContinuation: Continuation<Pair<NXPStampStatus, NUIStoreError?>>? = null

    suspend fun start(): Pair<NXPStampStatus, NUIStoreError?> {
        return suspendCoroutine {
            NUIStoreLog.dd("[stamp delivery] start tracking...")
            NXPProcessLifecycleCallbackManager.getInstance().addProcessLifecycleObserver(this)

            trackerContinuation = it

            // Passing this twice makes the tracker both the request fetcher and the event receiver
            // of the handler.
            val interval = NUIPollingHandler(this, this, 2, 5)
            pollingHandler = interval
            interval.start(2000)
        }
    }

    /**
     * This is safe to call more than once because the handler reference is null-checked and then
     * cleared.
     */
    private fun stop() {
        NUIStoreLog.dd("[stamp delivery] stop tracking...")
        NXPProcessLifecycleCallbackManager.getInstance().removeProcessLifecycleObserver(this)

        val interval = pollingHandler
        interval?.stop()
        pollingHandler = null
    }

    /**
     * This stops polling first, so no further fetch or event can arrive after the caller is
     * resumed.
     */
    private fun dispatchResult(status: NXPStampStatus, error: NUIStoreError?) {
        stop()

        NUIStoreLog.dd("[stamp delivery] dispatch result...")
        val continuation = trackerContinuation
        trackerContinuation = null
        continuation?.resume(Pair(status, error))
    }

    // NUIPollingRequestFetcher Part

    override suspend fun fetch(): Result<NXPStampStatusResponse> {
        // This uses the SDK-side status variant with this tracker's stampId and the ticket
        // NUIStore holds at fetch time.
        val api = NXPStampApi.Sdk(NXPStampApi.SdkApi.StampStatus(NUIStore.ticket, stampId))
        val service = NXPStampApiService()
        val processResult = service.stampStatus(api)
        val failure = processResult.exceptionOrNull()
        if (failure == null) {
            val success: NXPStampStatusResponse = processResult.getOrNull() as NXPStampStatusResponse
            NUIStoreLog.dd("[stamp/status - success] responseObject:$success")
            return Result.success(success)
        } else {
            failure as NXPError
            NUIStoreLog.e(
                Store.DELIVERY,
                "[stamp/status - fail]",
                mapOf(NUIStoreLog.StoreFeatureKey.StoreError to failure.toJsonString().toString())
            )
            // Failures are wrapped as a store error here, which onReceiveEvent relies on when it
            // casts the exception to NUIStoreError.
            return Result.failure(NUIStoreErrors.stampError(failure))
        }
    }

    // NUIPollingReceiver Part

    override fun onReceiveEvent(result: Result<NXPStampResponseBase>) {
        // The safe cast makes a success of any other response type count as neither an outcome nor
        // a failure, so polling goes on.
        val success = result.getOrNull() as? NXPStampStatusResponse
        if (success != null) {
            val txStatus = success.txStatus
            val status: NXPStampStatus = NXPStampStatus.convertIntToStatus(txStatus)
            when (status) {
                // Verified and DeliveryFailed do not dispatch anything, so the handler keeps
                // polling.
                NXPStampStatus.Verified, NXPStampStatus.DeliveryFailed -> {
                    NUIStoreLog.dd("[stamp delivery] continue...")
                }
                NXPStampStatus.Finished -> {
                    NUIStoreLog.dd("[stamp delivery] finished...")
                    dispatchResult(status, null)
                }
                else -> {
                    // Any other status, such as Unknown, ends tracking with an invalid-status
                    // error carrying that status's rawValue.
                    dispatchResult(status, NUIStoreErrors.innerInvalidDeliveryStatusError(status.rawValue))
                }
            }
        }

        val failure = result.exceptionOrNull()
        if (failure != null) {
            failure as NUIStoreError
            // A failed fetch ends tracking at once with status Unknown instead of retrying.
            dispatchResult(NXPStampStatus.Unknown, failure)
        }
    }

    // ProcessLifeCycle Part

    override fun onPause() {
        NUIStoreLog.dd("[stamp delivery] onPause...")
        // Going to the background ends tracking whatever the delivery state is, and the caller
        // gets Unknown with a force-stop error.
        dispatchResult(NXPStampStatus.Unknown, NUIStoreErrors.innerCheckDeliveryForceStopError("Did enter background."))
    }

    override fun onResume() {
        // Resuming does not restart polling, because tracking has already ended at onPause.
        NUIStoreLog.dd("[stamp delivery] onResume...")
    }
}
