/*
 * Dispatches each broadcast by action. Minute ticks and battery changes send the current battery
 * level on to the widgets through WidgetMaker. Charger and screen-off events may open
 * StandByActivity in a new task. The restart action starts PowerOnService again in the foreground.
 * startStandby reads the standby switch from the Hilt graph on every call.
 */
package com.callalin.tm.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import androidx.core.content.ContextCompat
import com.callalin.tm.di.ThemeMapleEntryPoint
import com.callalin.tm.service.PowerOnService
import com.callalin.tm.ui.activity.StandByActivity
import com.callalin.tm.util.EtcUtil
import com.callalin.tm.util.WidgetMaker
import dagger.hilt.android.EntryPointAccessors

/**
 * Registered by PowerOnService for POWER_CONNECTED, TIME_TICK, BATTERY_CHANGED and SCREEN_OFF, and
 * the target of its one-minute ACTION_RESTART_SERVICE alarm. Relays time and battery to the
 * widgets, and opens the standby screen when charging starts (or the screen goes off while
 * charging) and standby is switched on.
 */
class PowerONReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            // The tick passes the battery level as well as prompting a time update.
            Intent.ACTION_TIME_TICK ->
                WidgetMaker.sendBroadcastTime(context, EtcUtil.getBatteryLevel(context))

            Intent.ACTION_BATTERY_CHANGED ->
                WidgetMaker.sendBroadcastBattery(context, EtcUtil.getBatteryLevel(context))

            Intent.ACTION_POWER_CONNECTED ->
                startStandby(context)

            // Screen-off opens standby only while charging; POWER_CONNECTED opens it without this
            // check.
            Intent.ACTION_SCREEN_OFF ->
                if (isCharging(context)) startStandby(context)

            // ContextCompat starts it as a foreground service on Android 8 and later, and as a
            // plain service before that.
            ACTION_RESTART_SERVICE ->
                ContextCompat.startForegroundService(context, Intent(context, PowerOnService::class.java))
        }
    }

    private fun startStandby(context: Context) {
        val entryPoint = EntryPointAccessors.fromApplication(
            context.applicationContext,
            ThemeMapleEntryPoint::class.java
        )
        // With the standby setting switched off, the event has no effect.
        if (entryPoint.screenSettingManager().isStandbyOnOff()) {
            StandByActivity.newTaskActivity(context)
        }
    }

    private fun isCharging(context: Context): Boolean {
        val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // Reports whether the battery is charging at this moment, not whether a charger was just
        // plugged in.
        return batteryManager.isCharging
    }

    companion object {
        const val ACTION_RESTART_SERVICE = "ACTION_RESTART_SERVICE"
    }
}
