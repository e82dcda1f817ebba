package com.callalin.core_ktx.core.utils.concurrent

import com.callalin.core_ktx.core.log.ToyLog
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * A single thread task queue that accepts [NXPSerialTask] and
 * executes them in the order they arrived.
 */
class NXPSerialTaskQueue {
    /**
     * Null after a shutdown; submit creates a new one, so the queue can be reused.
     */
    private var executor: ExecutorService? = Executors.newSingleThreadExecutor()
    private val lock = Object()

    /**
     * Initiates a gradual shutdown of the queue.
     * If there are pending tasks they will be executed.
     */
    fun shutdown() {
        synchronized(lock) {
            executor?.let {
                ToyLog.dd("$it shutdown.")
                it.shutdown()
                // Dropping the reference lets a later submit start a fresh executor while tasks
                // queued here still finish.
                executor = null
            }
        }
    }

    /**
     * Initiates an immediate shutdown of the queue. Attempts are made
     * to stop tasks in execution and pending tasks are not started.
     *
     * @return list of pending tasks not executed
     */
    fun shutdownNow(): List<Runnable>? {
        synchronized(lock) {
            if (executor == null) {
                // A queue that is already shut down reports no pending tasks.
                return emptyList()
            }
            ToyLog.dd("$executor shutdownNow.")
            val result = executor!!.shutdownNow()
            executor = null
            return result
        }
    }

    /**
     * Submits [task] to reserve execution.
     * If the queue has been shut down, a new executor is created first.
     *
     * @param task the [NXPSerialTask] to execute
     */
    fun submit(task: NXPSerialTask<*, *>): Future<*>? {
        synchronized(lock) {
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor()
            }
            ToyLog.dd("$executor submit. task:$task")
            // Order holds per executor; tasks still draining from a shut-down executor may overlap
            // new ones.
            return executor!!.submit(task)
        }
    }
}
