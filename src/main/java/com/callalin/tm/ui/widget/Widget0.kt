/*
 * Shows the current date and weekday on a clickable clock widget laid out with widget_0.
 * getRemoteViews builds the views, and updateAppWidget pushes them to every instance of the
 * provider at once. That is the path for framework updates and for the ACTION_TIME_TICK broadcast,
 * while a size change redraws only the instance it concerns. onEnabled queues a one-shot
 * SendWidgetExtraWorker tagged with this widget's id and the Clock type. No state is kept between
 * calls, so each redraw reads the date fresh.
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
import com.callalin.tm.data.type.NativeWidgetID
import com.callalin.tm.data.type.NativeWidgetType
import com.callalin.tm.ui.widget.worker.SendWidgetExtraWorker
import com.callalin.tm.util.UnitUtil

class Widget0: BaseWidget() {
    /**
     * Builds a new RemoteViews on each call. The text comes from UnitUtil at call time, and a tap
     * on widget_root fires the base class's start intent.
     */
    private fun getRemoteViews(context: Context, layoutId: Int): RemoteViews {
        val views = RemoteViews(context.packageName, layoutId)
        views.setTextViewText(R.id.widget_current_date, UnitUtil.getDate())
        views.setTextViewText(R.id.widget_current_day, UnitUtil.getDayEnglish(context))
        views.setOnClickPendingIntent(R.id.widget_root, getStartIntent(context))
        return views
    }

    private fun updateAppWidget(context: Context, componentName: ComponentName) {
        val views = getRemoteViews(context, R.layout.widget_0)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Updating by ComponentName applies the same views to all instances, so no widget ids are
        // needed.
        appWidgetManager.updateAppWidget(componentName, views)
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?,
    ) {
        context?.run {
            val views = getRemoteViews(context, R.layout.widget_0)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // Only the resized instance is redrawn here.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }

        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    /**
     * There is nothing to clean up, because this widget keeps no per-instance state or recurring
     * work.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {}

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        val inputData = Data.Builder()
            .putInt("KEY_WIDGET_ID", NativeWidgetID.Widget0.id)
            .putInt("KEY_WIDGET_TYPE", NativeWidgetType.Clock.type)
            .build()
        val workRequest = OneTimeWorkRequestBuilder<SendWidgetExtraWorker>()
            .setInputData(inputData)
            .build()

        // KEEP drops this request if work under the same unique name is still pending or running,
        // so enabling twice in a row does not queue a second send.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "SendWidgetExtraWorker_Widget0",
            ExistingWorkPolicy.KEEP,
            workRequest
        )
    }

    @RequiresApi(Build.VERSION_CODES.S)
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // The action is matched as the literal string ACTION_TIME_TICK; other actions are left to
        // super.onReceive above.
        when (intent.action) {
            "ACTION_TIME_TICK" -> {
                val componentName = ComponentName(context, Widget0::class.java)
                updateAppWidget(context, componentName)
            }

            else -> {}
        }
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // The ids are not used; one redraw covers all instances.
        val componentName = ComponentName(context, Widget0::class.java)
        updateAppWidget(context, componentName)
    }
}
