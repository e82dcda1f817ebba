/*
 * Keeps named coroutine jobs in a map on one supervisor scope, so a failing job does not cancel
 * the others. runTimer starts at most one repeating job per id, cancelJob stops and forgets it,
 * and runSuspendFun launches untracked work.
 */
package io.lorralor.apptest.utility

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object JobManager {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val jobs = mutableMapOf<String, Job>() // id to job

    private fun runJob(block: suspend (CoroutineScope) -> Unit) = scope.launch { block(this) }

    private fun findJob(id: String): Job? = jobs[id]

    fun cancelJob(id: String) {
        findJob(id)?.cancel()
        jobs.remove(id)
    }

    fun runTimer(id: String, firstDelay: Long, interval: Long, block: suspend (CoroutineScope) -> Unit) {
        // An existing uncancelled job with this id is left running, so a repeated call does not
        // restart the timer or change its delays.
        if(isJobActive(id)) return
        cancelJob(id)
        jobs[id] = runJob { jobScope ->
            delay(firstDelay)
            while (jobScope.isActive) {
                block(jobScope)
                delay(interval)
            }
        }.also {
            it.start()
        }
    }

    fun runSuspendFun(block: suspend (CoroutineScope) -> Unit) {
        runJob (block)
    }

    /**
     * True for a stored job unless it was cancelled; an unknown id gives false.
     */
    fun isJobActive(id: String) = findJob(id)?.isCancelled == false
}
