/*
 * Maps three system broadcasts onto StandByActivity's static helpers, which receive only the
 * context; any other action does nothing.
 */
package com.callalin.tm.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.callalin.tm.ui.activity.StandByActivity

/**
 * Registered by StandByActivity while it is shown: closes it when the charger is unplugged and
 * passes battery and date changes on to it.
 */
class PowerDisconnectedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            // Only the context is passed on; the intent's own battery and date extras are not read
            // here.
            Intent.ACTION_POWER_DISCONNECTED -> StandByActivity.startFinishActivity(context)
            Intent.ACTION_BATTERY_CHANGED -> StandByActivity.updateBatteryActivity(context)
            Intent.ACTION_DATE_CHANGED -> StandByActivity.updateDateActivity(context)
        }
    }
}
