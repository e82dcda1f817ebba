package com.callalin.core_ktx.core.utils.concurrent

import androidx.annotation.WorkerThread
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.DefaultCategory
import com.callalin.core_ktx.core.utils.NXPActivityUtil
import java.util.concurrent.CountDownLatch

/**
 * A serial task that provides a start(run)-complete API.
 *
 * @param T the type of the callback function
 * @param R the return type
 * @param callback the callback
 */
abstract class NXPSerialTask<T, R>(private val callback: T) : Runnable {

    private val countDownLatch = CountDownLatch(1)

    /**
     * The function to be performed when the task is completed,
     * posted to the main handler.
     *
     * @param callback the callback
     * @param result the result
     */
    abstract fun dispatchResult(
        callback: T, result: R
    )

    @WorkerThread
    abstract fun startTask()

    /**
     * Posts the result before releasing the latch; a second call posts again, but the latch stays
     * at zero.
     */
    fun onComplete(result: R) {
        NXPActivityUtil.getMainHandler().post {
            dispatchResult(callback, result)
        }
        countDownLatch.countDown()
    }

    override fun run() {
        try {
            // Blocks the runner until onComplete releases the latch, so a single-thread queue
            // starts nothing else meanwhile.
            startTask()
            countDownLatch.await()
        } catch (e: Exception) {
            ToyLog.e(
                DefaultCategory.COMMON,
                "SerialTask exception [${e.localizedMessage}], stackTrace: ${e.stackTrace.joinToString()}"
            )
        }
    }
}
