/*
 * Drives the user's own character widget. Each redraw fetches the widget manager and the
 * background-image provider from the Hilt entry point, then hands every live instance to
 * WidgetUtil.updateAppWidget with a reboot flag read from shared preferences. Option changes, the
 * framework update and an ACTION_CHARACTER_UPDATE broadcast all funnel into that one private
 * method, which ignores any ids it is given. onEnabled marks the widget enabled on widgetManager
 * and schedules a periodic MyWidgetUpdateWorker, and onDeleted reverses both once no instance
 * remains.
 */
package com.callalin.tm.ui.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.callalin.tm.di.ThemeMapleEntryPoint
import com.callalin.tm.ui.widget.worker.MyWidgetUpdateWorker
import com.callalin.tm.util.WidgetUtil
import dagger.hilt.android.EntryPointAccessors
import java.util.concurrent.TimeUnit

class MyWidget : BaseCharacterWidget() {

    private fun updateAppWidget(context: Context) {
        val prefs = context.getSharedPreferences("MyAppWidgetPrefs", Context.MODE_PRIVATE)
        // A missing key reads as false, which means a normal redraw.
        val isJustRebooting = prefs.getBoolean("IS_JUST_AFTER_REBOOT", false)

        val appContext = context.applicationContext
        // The inherited fields are fetched again on every redraw, so the loop below always uses
        // the application-scoped instances.
        val entryPoint = EntryPointAccessors.fromApplication(appContext, ThemeMapleEntryPoint::class.java)
        widgetImageProvider = entryPoint.widgetBackgroundUrlProvider()
        widgetManager = entryPoint.widgetManager()

        WidgetUtil.isAppWidgetList(context, MyWidget::class.java).forEach { widgetId ->
            WidgetUtil.updateAppWidget(context, widgetManager, widgetImageProvider, widgetId, isJustRebooting)
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?,
    ) {
        context?.run {
            updateAppWidget(this)
        }

        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        if (!isAppWidgetExists(context, MyWidget::class.java)) {
            // The enabled flag and the worker are cleared together, and only when the last
            // instance goes. Here widgetManager is used as it stands and is not fetched again.
            widgetManager.isEnabledMyWidget(false)
            val mgr = WorkManager.getInstance(context)
            val uniqueName = "WidgetUpdateWorker_MyWidget"
            mgr.cancelUniqueWork(uniqueName)
        }

        // Animation jobs for the removed ids are cancelled on every deletion, even when other
        // instances stay.
        widgetManager.cancelAnimationJob(appWidgetIds)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)

        widgetManager.isEnabledMyWidget(true)

        // This worker gets no input data, unlike the friend widgets, which pass a slot index.
        val periodicWork = PeriodicWorkRequestBuilder<MyWidgetUpdateWorker>(15, TimeUnit.MINUTES)
            .build()

        val mgr = WorkManager.getInstance(context)
        val uniqueName = "WidgetUpdateWorker_MyWidget"
        // REPLACE swaps out any earlier schedule under this name.
        mgr.enqueueUniquePeriodicWork(uniqueName, ExistingPeriodicWorkPolicy.REPLACE, periodicWork)
    }

    @RequiresApi(Build.VERSION_CODES.S)
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        when (intent.action) {
            "ACTION_CHARACTER_UPDATE" -> {
                updateAppWidget(context)
            }
            else -> {}
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // appWidgetIds is ignored; all instances are redrawn.
        updateAppWidget(context)
    }
}
