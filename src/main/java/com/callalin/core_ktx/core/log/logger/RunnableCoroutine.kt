/*
 * Contract for one unit of suspending work.
 */
package com.callalin.core_ktx.core.log.logger

interface RunnableCoroutine {
    /**
     * Must be called from a coroutine or suspend function.
     */
    suspend fun run()
}
