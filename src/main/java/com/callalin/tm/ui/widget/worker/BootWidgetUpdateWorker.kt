/*
 * Runs a WorkManager job that reloads a widget through WidgetMaker.reloadMyWidget, with Hilt
 * building the worker by assisted injection. The call is synchronous, so it finishes before doWork
 * returns.
 */
package com.callalin.tm.ui.widget.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.callalin.tm.data.repository.WidgetRepository
import com.callalin.tm.util.WidgetMaker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class BootWidgetUpdateWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted workerParams: WorkerParameters,
    private val widgetRepository: WidgetRepository,
) : Worker(context, workerParams) {

    companion object {
        const val KEY_WIDGET_ID = "KEY_WIDGET_ID"
        const val KEY_WIDGET_TYPE = "KEY_WIDGET_TYPE"
    }

    override fun doWork(): Result {
        return try {
            WidgetMaker.reloadMyWidget(applicationContext)

            Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            // Returning failure rather than retry tells WorkManager to end this job without
            // rescheduling it.
            Result.failure()
        }
    }
}
