/*
 * Shows the battery percentage and a matching level icon on a clickable widget laid out with
 * widget_3. updateAppWidget reads the level from EtcUtil, picks one of five icons by threshold and
 * pushes the views to every instance of the provider. Framework updates, option changes and the
 * ACTION_BATTERY_CHANGED and ACTION_TIME_TICK broadcasts all lead there. onUpdate also refreshes
 * the WidgetAlarmManager schedules before redrawing. onEnabled queues a one-shot
 * SendWidgetExtraWorker tagged with this widget's id and the Battery type.
 */
package com.callalin.tm.ui.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.callalin.tm.R
import com.callalin.tm.data.manager.WidgetAlarmManager
import com.callalin.tm.data.type.NativeWidgetID
import com.callalin.tm.data.type.NativeWidgetType
import com.callalin.tm.ui.widget.worker.SendWidgetExtraWorker
import com.callalin.tm.util.EtcUtil

class Widget3 : BaseWidget() {
    private fun updateAppWidget(context: Context) {
        // The level is read once per redraw, so the text and the icon always agree.
        val batteryLevel = EtcUtil.getBatteryLevel(context)

        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, Widget3::class.java)
        val views = RemoteViews(context.packageName, R.layout.widget_3)
        views.setOnClickPendingIntent(R.id.widget_root, getStartIntent(context))
        // For example, a level of 42 shows as "42%".
        views.setTextViewText(R.id.widget_battery_text, "${batteryLevel}%")

        // Bands are checked from the top, so each level lands in the first one it fits. For
        // example, 4 shows empty, 30 low, 31 and 69 middle, 70 and 99 high, and 100 or more full.
        val batteryImageRes = when {
            batteryLevel < 5 -> R.drawable.ic_battery_empty
            batteryLevel <= 30 -> R.drawable.ic_battery_low
            batteryLevel <= 69 -> R.drawable.ic_battery_middle
            batteryLevel <= 99 -> R.drawable.ic_battery_high
            else -> R.drawable.ic_battery_full
        }

        views.setImageViewResource(R.id.widget_battery_icon, batteryImageRes)
        
        // Targeting the ComponentName pushes the same views to all instances.
        appWidgetManager.updateAppWidget(componentName, views)
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // This runs after super and before the redraw. Its return value is discarded, and the
        // redraw below does not read it.
        saveIsWidgetLargeAndGetResult(context, newOptions)  // 큰 위젯인지 확인 후 저장

        context?.run {
            // A size change redraws every instance of this widget, not only appWidgetId.
            updateAppWidget(context)
        }
    }

    /**
     * This widget keeps no per-instance state, so removal needs no cleanup.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {}

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        val inputData = Data.Builder()
            .putInt("KEY_WIDGET_ID", NativeWidgetID.Widget3.id)
            .putInt("KEY_WIDGET_TYPE", NativeWidgetType.Battery.type)
            .build()
        val workRequest = OneTimeWorkRequestBuilder<SendWidgetExtraWorker>()
            .setInputData(inputData)
            .build()

        // KEEP keeps any pending or running work under this name and drops the new request, so
        // re-enabling cannot stack sends.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "SendWidgetExtraWorker_Widget3",
            ExistingWorkPolicy.KEEP,
            workRequest
        )
    }

    @RequiresApi(Build.VERSION_CODES.S)
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Both custom actions are matched as literal strings and lead to the same full redraw.
        when (intent.action) {
            "ACTION_BATTERY_CHANGED" -> {
                updateAppWidget(context)
            }

            "ACTION_TIME_TICK" -> {
                updateAppWidget(context)
            }

            else -> {}
        }
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Schedules are refreshed on every framework update, before the redraw.
        WidgetAlarmManager.updateWidgetSchedules(context)
        updateAppWidget(context)
    }
}
