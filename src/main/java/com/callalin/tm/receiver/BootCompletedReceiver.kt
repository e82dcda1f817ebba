/*
 * Runs once per boot broadcast. It sets a flag in shared preferences, then queues two one-time
 * background jobs that do the real restoring outside the short life of the receiver.
 */
package com.callalin.tm.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.callalin.tm.data.woker.AlarmRestoreWorker
import com.callalin.tm.ui.widget.worker.BootWidgetUpdateWorker

/**
 * Started by the system after a reboot. Marks the reboot in IS_JUST_AFTER_REBOOT (the widgets read
 * it; the app or the next alarm clears it), then has the alarms registered again
 * (AlarmRestoreWorker) and the user's widgets rebuilt (BootWidgetUpdateWorker).
 */
class BootCompletedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action is ignored.
        if (intent.action != Intent.ACTION_BOOT_COMPLETED) return

        // apply writes the flag asynchronously, so the receiver does not wait on disk.
        context.getSharedPreferences("MyAppWidgetPrefs", Context.MODE_PRIVATE).edit()
            .putBoolean("IS_JUST_AFTER_REBOOT", true).apply()

        val workManager = WorkManager.getInstance(context)
        // The two requests are not chained, so WorkManager may run them in either order.
        workManager.enqueue(OneTimeWorkRequestBuilder<AlarmRestoreWorker>().build())
        workManager.enqueue(OneTimeWorkRequestBuilder<BootWidgetUpdateWorker>().build())
    }
}
