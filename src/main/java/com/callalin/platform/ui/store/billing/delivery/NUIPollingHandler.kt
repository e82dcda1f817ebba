/*
 * Fetches stamp responses, once or over a fixed number of attempts, and passes every Result to the
 * receiver. start launches on the main dispatcher, fetches switch to IO, and stop cancels the job.
 */
package com.callalin.platform.ui.store.billing.delivery

import com.callalin.core_ktx.core.networking.rpcs.stamp.response.NXPStampResponseBase
import com.callalin.platform.ui.store.NUIStoreErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class NUIPollingHandler<T: NXPStampResponseBase>(
    private val requestFetcher:NUIPollingRequestFetcher<T>,
    private val receiver: NUIPollingReceiver<T>,
    frequencyTimeSecs: Long = 3,
    private val retryCount: Int = 0
) {

    private val pollingFrequencyTimeMs: Long
    /**
     * A retryCount of zero or less makes start fetch once instead of looping.
     */
    internal val isRetryTask: Boolean = retryCount > 0

    private fun dispatchReceiverResult(result: Result<NXPStampResponseBase>) {
        receiver.onReceiveEvent(result)
    }

    init {
        // Seconds to milliseconds: the default 3 gives 3000.
        pollingFrequencyTimeMs = frequencyTimeSecs * 1000
    }
    private var pollingJob: Job? = null
    internal suspend fun poll(){
        // return@repeat only ends this iteration, so a success waits pollingFrequencyTimeMs before
        // the next attempt, while a failure retries at once. A retryCount of 3 means three
        // fetches, then the failure below.
        repeat(retryCount){
            val result = withContext(Dispatchers.IO){
                requestFetcher.fetch()
            }
            dispatchReceiverResult(result)
            if(result.isSuccess){
                delay(pollingFrequencyTimeMs)
                return@repeat
            }
        }
        // 에러로 전환
        dispatchReceiverResult(Result.failure<NXPStampResponseBase>(NUIStoreErrors.exceedRetryError()))
    }

    internal suspend fun singlePoll(){
        val result = withContext(Dispatchers.IO){
            requestFetcher.fetch()
        }
        dispatchReceiverResult(result)
    }
    // delayMillis 만큼 delay 후에 폴링 시작
    fun start(delayMillis: Long = 0){
        pollingJob = CoroutineScope(Dispatchers.Main).launch {
            delay(delayMillis)
            if (isRetryTask){
                poll()
            }
            else{
                singlePoll()
            }
        }
    }

    fun stop(){
        // Cancelling stops the launched coroutine at its next suspension point; with no job this
        // does nothing.
        pollingJob?.cancel()
        pollingJob = null
    }
}
