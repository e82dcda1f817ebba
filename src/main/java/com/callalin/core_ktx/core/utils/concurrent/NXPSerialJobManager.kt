package com.callalin.core_ktx.core.utils.concurrent

import com.callalin.core_ktx.core.log.ToyLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A serial job manager that runs suspend blocks one at a time,
 * each holding the lock until its job has finished.
 */
class NXPSerialJobManager {

    private val mutex = Mutex()

    suspend fun <T> submit(dispatcher: CoroutineDispatcher = Dispatchers.Default, block: suspend CoroutineScope.() -> T): T {
        // The lock is held until the block completes, so a later submit starts only after this block has
        // returned or thrown.
        return mutex.withLock {
            val job = CoroutineScope(dispatcher).async {
                ToyLog.dd("job ${block.hashCode()} is started")
                block()
            }
            try {
                job.await()
            } finally {
                // A caller that stops waiting still keeps the lock until the job has finished.
                withContext(NonCancellable) { job.join() }
            }
        }
    }

}
