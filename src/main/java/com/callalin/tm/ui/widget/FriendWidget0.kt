/*
 * Home-screen widget provider for friend slot 0: it renders the friend held at index 0 of
 * widgetManager.friendWidgets through updateAppWidget under SLOT_NAME_FRIEND_0. Placing the first
 * instance starts a periodic FriendWidgetUpdateWorker job with INDEX 0, and removing the last one
 * cancels it. Redraws happen on onUpdate, on size or option changes and on the
 * ACTION_CHARACTER_UPDATE broadcast, each covering one or all placed instances.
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

class FriendWidget0 : BaseCharacterWidget() {

    override fun onEnabled(context: Context) {
        super.onEnabled(context)

        // INDEX 0 matches the friendWidgets index and the slot name this class uses.
        val data = Data.Builder()
            .putInt("INDEX", 0)
            .build()

        // Fifteen minutes is the shortest interval WorkManager accepts for periodic work.
        val workRequest = PeriodicWorkRequest.Builder(FriendWidgetUpdateWorker::class.java, 15, TimeUnit.MINUTES)
            .setInputData(data)
            .build()

        // The unique name is per class, so each friend slot keeps its own job; REPLACE swaps out
        // any job already queued under that name.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "WidgetUpdateWorker_FriendWidget0",
            ExistingPeriodicWorkPolicy.REPLACE,
            workRequest
        )
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // The job is cancelled only once no instance of this provider is reported as placed.
        if (!isAppWidgetExists(context, FriendWidget0::class.java)) {
            WorkManager.getInstance(context).cancelUniqueWork("WidgetUpdateWorker_FriendWidget0")
        }
    }

    @RequiresApi(android.os.Build.VERSION_CODES.S)
    override fun onReceive(context: Context, intent: Intent) {
        // Calling super first sets widgetManager before friendWidgets is read below.
        super.onReceive(context, intent)
        when (intent.action) {
            "ACTION_CHARACTER_UPDATE" -> {
                val widgetIds = isAppWidgetList(context, FriendWidget0::class.java)
                val componentName = ComponentName(context, FriendWidget0::class.java)

                for (widgetId in widgetIds) {
                    val friend = widgetManager.friendWidgets[0]
                    updateAppWidget(
                        context,
                        componentName,
                        widgetId,
                        friend,
                        FriendWidget0::class.java,
                        SLOT_NAME_FRIEND_0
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
        // With a null context nothing is redrawn, but super still runs.
        if (context != null) {
            val componentName = ComponentName(context, FriendWidget0::class.java)
            val friend = widgetManager.friendWidgets[0]
            updateAppWidget(
                context,
                componentName,
                appWidgetId, friend, FriendWidget0::class.java, SLOT_NAME_FRIEND_0,
            )

        }

        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        val componentName = ComponentName(context, FriendWidget0::class.java)
        val friend = widgetManager.friendWidgets[0]
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(
                context,
                componentName,
                appWidgetId, friend, FriendWidget0::class.java, SLOT_NAME_FRIEND_0,
            )
        }
    }

}
