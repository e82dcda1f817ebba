/*
 * Sends explicit broadcasts to the app's widget provider classes and asks the launcher to pin
 * widgets. Time and battery updates go to one fixed set of providers, built fresh by getIntent on
 * every call. Character updates go to a different set: MyWidget, the FriendWidget classes and
 * Widget8. Because each Intent names its target class, only that provider receives it. Providers
 * tell these broadcasts apart by the action strings set here. Pinning works through
 * AppWidgetManager and a callback PendingIntent built from the caller's Intent.
 */
package com.callalin.tm.util

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.callalin.tm.ui.widget.FriendWidget0
import com.callalin.tm.ui.widget.FriendWidget1
import com.callalin.tm.ui.widget.FriendWidget2
import com.callalin.tm.ui.widget.FriendWidget3
import com.callalin.tm.ui.widget.MyWidget
import com.callalin.tm.ui.widget.Widget0
import com.callalin.tm.ui.widget.Widget2
import com.callalin.tm.ui.widget.Widget3
import com.callalin.tm.ui.widget.Widget4
import com.callalin.tm.ui.widget.Widget5
import com.callalin.tm.ui.widget.Widget6
import com.callalin.tm.ui.widget.Widget7
import com.callalin.tm.ui.widget.Widget8

object WidgetMaker {
    private val PREFS_NAME = "WidgetPref"
    val PREF_MY = "PREF_MY"
    val PREF_FRIENT_0 = "PREF_FRIENT_0"
    val PREF_FRIENT_1 = "PREF_FRIENT_1"
    val PREF_FRIENT_2 = "PREF_FRIENT_2"
    val PREF_FRIENT_3 = "PREF_FRIENT_3"

    /**
     * Action strings that reloadMyWidget and reloadCharacterWidget put on their intents.
     */
    val ACTION_CHARACTER_UPDATE = "ACTION_CHARACTER_UPDATE"
    val ACTION_Challenge_Update = "ACTION_Challenge_Update"

    /**
     * Ids 2 through 8 map to their own provider classes. Any other value, such as 0, 1 or a
     * negative id, falls back to Widget0.
     */
    fun getComponentName(context: Context, widgetId: Int) =
        when (widgetId) {
            2 -> ComponentName(context, Widget2::class.java)
            3 -> ComponentName(context, Widget3::class.java)
            4 -> ComponentName(context, Widget4::class.java)
            5 -> ComponentName(context, Widget5::class.java)
            6 -> ComponentName(context, Widget6::class.java)
            7 -> ComponentName(context, Widget7::class.java)
            8 -> ComponentName(context, Widget8::class.java)
            else -> ComponentName(context, Widget0::class.java)
        }


    /**
     * Covers Widget0 and Widget2 through Widget7 but not Widget8. New Intent objects are built on
     * each call, so the action and extras set by one sender never carry over to the next.
     */
    private fun getIntent(context: Context): List<Intent> {
        val result = mutableListOf<Intent>()

        val widget0 = Intent(context, Widget0::class.java)
        result.add(widget0)

        val widget2 = Intent(context, Widget2::class.java)
        result.add(widget2)

        val widget3 = Intent(context, Widget3::class.java)
        result.add(widget3)

        val widget4 = Intent(context, Widget4::class.java)
        result.add(widget4)

        val widget5 = Intent(context, Widget5::class.java)
        result.add(widget5)

        val widget6 = Intent(context, Widget6::class.java)
        result.add(widget6)

        val widget7 = Intent(context, Widget7::class.java)
        result.add(widget7)

        return result
    }

    /**
     * The action is the plain string "ACTION_TIME_TICK", not the platform's time-tick action. Each
     * of the seven providers gets one broadcast with the "battery" extra.
     */
    fun sendBroadcastTime(context: Context, batteryPct: Int) {
        getIntent(context).forEach {
            it.action = "ACTION_TIME_TICK"
            it.putExtra("battery", batteryPct)
            context.sendBroadcast(it)
        }
    }

    /**
     * Same seven targets and "battery" extra as sendBroadcastTime; only the action string differs,
     * so receivers can tell the two apart.
     */
    fun sendBroadcastBattery(context: Context, batteryPct: Int) {
        getIntent(context).forEach {
            it.action = "ACTION_BATTERY_CHANGED"
            it.putExtra("battery", batteryPct)
            context.sendBroadcast(it)
        }
    }

    /**
     * Updates only MyWidget, whereas reloadCharacterWidget also reaches the FriendWidget classes
     * and Widget8.
     */
    fun reloadMyWidget(context: Context) {
        val widgetIntent = Intent(
            context,
            MyWidget::class.java
        ).also {
            it.action = ACTION_CHARACTER_UPDATE
        }
        context.sendBroadcast(widgetIntent)
    }

    fun reloadCharacterWidget(context: Context) {
        val result = mutableListOf<Intent>()
        val my = Intent(context, MyWidget::class.java)
        result.add(my)

        val widget0 = Intent(context, FriendWidget0::class.java)
        result.add(widget0)

        val widget1 = Intent(context, FriendWidget1::class.java)
        result.add(widget1)

        val widget2 = Intent(context, FriendWidget2::class.java)
        result.add(widget2)

        val widget3 = Intent(context, FriendWidget3::class.java)
        result.add(widget3)

        val widget8 = Intent(context, Widget8::class.java)
        result.add(widget8)

        // All six intents share ACTION_CHARACTER_UPDATE and carry no extras.
        result.forEach {
            it.action = ACTION_CHARACTER_UPDATE
            context.sendBroadcast(it)
        }
    }

    fun requestToPinWidget(context: Context, myProvider: ComponentName, pinnedWidgetCallbackIntent: Intent) {
        val appWidgetManager = context.getSystemService(AppWidgetManager::class.java)

        // The !! throws if the service is unavailable. When pinning is unsupported, nothing is
        // requested and no callback is ever sent.
        if (appWidgetManager!!.isRequestPinAppWidgetSupported()) {
            // With request code 0 and FLAG_UPDATE_CURRENT, callback intents that are equal under
            // Intent.filterEquals share one PendingIntent, and its extras are replaced by the
            // latest call's.
            val successCallback = PendingIntent.getBroadcast(context, 0, pinnedWidgetCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            appWidgetManager.requestPinAppWidget(myProvider, null, successCallback)
        }
    }
    /**
     * Same body as requestToPinWidget: the same support check, the same callback flags and the
     * same request.
     */
    fun requestToCharacterWidget(context: Context, myProvider: ComponentName, pinnedWidgetCallbackIntent: Intent) {
        val appWidgetManager = context.getSystemService(AppWidgetManager::class.java)


        if (appWidgetManager!!.isRequestPinAppWidgetSupported()) {
            val successCallback = PendingIntent.getBroadcast(context, 0, pinnedWidgetCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            appWidgetManager.requestPinAppWidget(myProvider, null, successCallback)
        }
    }
}
