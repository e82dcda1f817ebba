/*
 * Drives the third friend widget, slot index 2: redraws hand widgetManager.friendWidgets[2] and
 * SLOT_NAME_FRIEND_2 to updateAppWidget. The first placed instance schedules
 * FriendWidgetUpdateWorker every fifteen minutes with INDEX 2 under its own unique work name. The
 * job is cancelled when a deletion leaves no instance. Because the base class's onReceive fills
 * widgetManager before dispatching, onUpdate and onAppWidgetOptionsChanged can read it directly.
 */
package com.callalin.tm.ui.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.annotation.RequiresApi
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.callalin.tm.ui.widget.worker.FriendWidgetUpdateWorker

import java.util.concurrent.TimeUnit

class FriendWidget2 : BaseCharacterWidget() {

    override fun onEnabled(context: Context) {
        super.onEnabled(context)

        // Slot index for the worker; it equals the 2 used for friendWidgets below.
        val data = Data.Builder()
            .putInt("INDEX", 2)
            .build()

        val workRequest = PeriodicWorkRequest.Builder(FriendWidgetUpdateWorker::class.java, 15, TimeUnit.MINUTES)
            .setInputData(data)
            .build()

        // With REPLACE, re-enabling the provider restarts the schedule rather than keeping the
        // earlier job.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "WidgetUpdateWorker_FriendWidget2",
            ExistingPeriodicWorkPolicy.REPLACE,
            workRequest
        )
    }

    /**
     * super.onDeleted is not called; the only work here is the cancel check.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        if (!isAppWidgetExists(context, FriendWidget2::class.java)) {
            WorkManager.getInstance(context).cancelUniqueWork("WidgetUpdateWorker_FriendWidget2")
        }
    }

    @RequiresApi(android.os.Build.VERSION_CODES.S)
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Any other action is ignored here after the base class has handled it.
        when (intent.action) {
            "ACTION_CHARACTER_UPDATE" -> {
                val widgetIds = isAppWidgetList(context, FriendWidget2::class.java)
                val componentName = ComponentName(context, FriendWidget2::class.java)

                for (widgetId in widgetIds) {
                    // The same index 2 is used for every widgetId in the loop.
                    val friend = widgetManager.friendWidgets[2]
                    updateAppWidget(
                        context,
                        componentName,
                        widgetId,
                        friend,
                        FriendWidget2::class.java,
                        SLOT_NAME_FRIEND_2
                    )
                }
            }
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        // A null context skips the redraw; super is still called with the original arguments.
        if (context != null) {
            val componentName = ComponentName(context, FriendWidget2::class.java)
            val friend = widgetManager.friendWidgets[2]
            updateAppWidget(
                context,
                componentName,
                appWidgetId, friend, FriendWidget2::class.java, SLOT_NAME_FRIEND_2,
            )

        }

        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        val componentName = ComponentName(context, FriendWidget2::class.java)
        val friend = widgetManager.friendWidgets[2]
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(
                context,
                componentName,
                appWidgetId, friend, FriendWidget2::class.java, SLOT_NAME_FRIEND_2,
            )
        }
    }

}
