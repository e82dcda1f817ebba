/*
 * Sets a one-shot wake-up alarm that broadcasts an update to Widget3 five minutes later, but only
 * while a Widget3 is placed. Because the alarm never repeats, updateWidgetSchedules must be called
 * again to keep updates going.
 */
package com.callalin.tm.data.manager

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.callalin.tm.ui.widget.Widget3

object WidgetAlarmManager {
    /**
     * Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
     */
    private const val WIDGET_UPDATE_INTERVAL = 5 * 60 * 1000

    private val widget3Class : Class<Widget3> = Widget3::class.java
    /**
     * Derived from the class name, so every call reuses the same request code.
     */
    private val requestCode : Int = widget3Class.name.hashCode()

    private fun getActiveWidgetIds(context: Context): IntArray {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        return appWidgetManager.getAppWidgetIds(ComponentName(context, widget3Class))
    }

    private fun getAlarmManager(context: Context): AlarmManager {
        return context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    private fun getUpdatePendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, widget3Class)
            .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, getActiveWidgetIds(context))

        return PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun updateWidgetSchedules(context: Context) {
        getActiveWidgetIds(context).takeIf { it.isNotEmpty() }?.let {
            val triggerTime = System.currentTimeMillis() + WIDGET_UPDATE_INTERVAL
            val pendingIntent = getUpdatePendingIntent(context)

            getAlarmManager(context).set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
        }
    }
}
