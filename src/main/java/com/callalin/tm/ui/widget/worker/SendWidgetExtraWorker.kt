/*
 * Sends a widget's id and type to the repository and then starts PowerOnService as a foreground
 * service. The synchronous worker launches this work as a coroutine in a new IO scope and blocks
 * until that coroutine finishes. The result depends on whether the coroutine completed.
 */
package com.callalin.tm.ui.widget.worker

import android.content.Context
import android.content.Intent
import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.callalin.tm.data.repository.WidgetRepository
import com.callalin.tm.service.PowerOnService
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@HiltWorker
class SendWidgetExtraWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted workerParams: WorkerParameters,
    private val widgetRepository: WidgetRepository,
) : Worker(context, workerParams) {

    /**
     * Input data keys; when a key is missing, getInt returns 0, and "0" is what reaches the
     * repository.
     */
    companion object {
        const val KEY_WIDGET_ID = "KEY_WIDGET_ID"
        const val KEY_WIDGET_TYPE = "KEY_WIDGET_TYPE"
    }

    /**
     * The worker waits for the coroutine to finish. The repository call and the service start
     * run on Dispatchers.IO; their exceptions are logged by the handler and turned into
     * Result.failure().
     */
    override fun doWork(): Result {
        try {
            // A new scope is created on each run; the handler only logs, and the outcome is read
            // from the job afterwards.
            val job = CoroutineScope(SupervisorJob() + Dispatchers.IO).launch(CoroutineExceptionHandler { _, exception ->
                Timber.d("Exception : $exception")
            }) {
                val widgetId = inputData.getInt(KEY_WIDGET_ID, 0)
                val widgetType = inputData.getInt(KEY_WIDGET_TYPE, 0)
                widgetRepository.setWidgetExtra(widgetId.toString(), widgetType.toString())
                context.startForegroundService(Intent(context, PowerOnService::class.java))
            }
            // This blocks the worker's own thread until the coroutine ends.
            runBlocking { job.join() }
            // A job that failed with an exception reports isCancelled as true, so this check also
            // catches failures inside the coroutine.
            if (job.isCancelled) return Result.failure()
        } catch (e: Exception) {
            return Result.failure()
        }
        return Result.success()
    }
}
