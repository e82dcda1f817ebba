/*
 * Renders home-screen widget instances for the friend held in slot 3 and keeps them refreshed.
 * Every redraw reads widgetManager.friendWidgets[3], casts it to Friend and passes it with
 * SLOT_NAME_FRIEND_3 to the inherited updateAppWidget. Option changes, the framework's update
 * callback and an ACTION_CHARACTER_UPDATE broadcast all take that path. onEnabled schedules a
 * periodic FriendWidgetUpdateWorker with INDEX 3 under a unique name, and onDeleted cancels that
 * same name once no instance is left, so the index, slot and name must stay in step across the
 * class.
 */
package com.callalin.tm.ui.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.ui.widget.worker.FriendWidgetUpdateWorker
import java.util.concurrent.TimeUnit

class FriendWidget3: BaseCharacterWidget() {
    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        context?.run {
            // The cast needs slot 3 to hold a Friend whenever any instance is redrawn.
            val friend = widgetManager.friendWidgets[3] as Friend
            val componentName = ComponentName(this, FriendWidget3::class.java)
            updateAppWidget(this, componentName, appWidgetId, friend, FriendWidget3::class.java, SLOT_NAME_FRIEND_3)
        }

        // The widget is redrawn first, and then the base class handles the option change.
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // Only removing the last instance stops the worker; while any FriendWidget3 remains, the
        // periodic refresh keeps running.
        if (!isAppWidgetExists(context, FriendWidget3::class.java)) {
            val mgr = WorkManager.getInstance(context)
            val uniqueName = "WidgetUpdateWorker_FriendWidget3"
            mgr.cancelUniqueWork(uniqueName)
        }
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // INDEX 3 tells the shared worker which slot to refresh, matching friendWidgets[3] used by
        // the redraws here.
        val inputData = Data.Builder().putInt("INDEX", 3).build()
        // Fifteen minutes is the shortest interval WorkManager accepts for periodic work.
        val periodicWork = PeriodicWorkRequestBuilder<FriendWidgetUpdateWorker>(15, TimeUnit.MINUTES)
            .setInputData(inputData)
            .build()

        val mgr = WorkManager.getInstance(context)
        val uniqueName = "WidgetUpdateWorker_FriendWidget3"
        // REPLACE swaps any work already scheduled under this name for the new request, so
        // enabling again never leaves two schedules.
        mgr.enqueueUniquePeriodicWork(uniqueName, ExistingPeriodicWorkPolicy.REPLACE, periodicWork)
    }

    @RequiresApi(Build.VERSION_CODES.S)
    override fun onReceive(context: Context, intent: Intent) {
        // super runs first so the standard widget actions still reach onUpdate and the other
        // callbacks; only the custom action is handled below.
        super.onReceive(context, intent)

        when (intent.action) {
            "ACTION_CHARACTER_UPDATE" -> {
                // Every live instance of this provider is redrawn, not just ids carried by the
                // intent.
                isAppWidgetList(context, FriendWidget3::class.java).forEach { widgetId ->
                    val friend = widgetManager.friendWidgets[3] as Friend
                    val componentName = ComponentName(context, FriendWidget3::class.java)
                    updateAppWidget(context, componentName, widgetId, friend, FriendWidget3::class.java, SLOT_NAME_FRIEND_3)
                }
            }
            else -> {}
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val componentName = ComponentName(context, FriendWidget3::class.java)
        // The friend is read once and shared by all ids in this batch.
        val friend = widgetManager.friendWidgets[3] as Friend

        appWidgetIds.forEach { widgetId ->
            updateAppWidget(context, componentName, widgetId, friend, FriendWidget3::class.java, SLOT_NAME_FRIEND_3)
        }
    }
}
