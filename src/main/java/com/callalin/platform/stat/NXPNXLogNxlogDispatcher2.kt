package com.callalin.platform.stat

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Creates the single-threaded dispatcher used for NXLog work.
 */
internal object NXPNXLogNxlogDispatcher2 : () -> CoroutineDispatcher {
    override fun invoke(): CoroutineDispatcher {
        // Parallelism of 1 makes NXLog tasks run one at a time on IO threads.
        return Dispatchers.IO.limitedParallelism(1)
    }
}
