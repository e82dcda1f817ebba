/*
 * Handles an intent that came from a notification. When the intent carries the notification id
 * extra, this cancels that notification and sends the button click log through
 * NUINotificationActionExecutor, without running the button's action. processFromContext is the
 * only entry point; the rest is private and runs in the order dismiss, then log.
 */
package com.callalin.platform.ui.push

import android.content.Context
import android.content.Intent

import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Push
import com.callalin.platform.ui.push.model.NUINotificationButtonInfo
import com.callalin.platform.ui.push.model.NUINotificationMessage

internal object NUINotificationActionProcessor {

    private fun handleDismissNotificationFromAction(context: Context, intent: Intent) {
        val notificationId = intent.getIntExtra(NUINotificationIntentBuilder.TOY_PUSH_NOTIFICATION_ID, -1)
        // Only positive ids are cancelled. The -1 default for a missing extra is skipped.
        if (notificationId > 0) NUINotificationManager.cancel(context, notificationId)
    }

    private fun isNexonNotificationIntent(intent: Intent) : Boolean {
        return intent.hasExtra(NUINotificationIntentBuilder.TOY_PUSH_NOTIFICATION_ID)
    }

    private fun processIntent(context: Context, intent: Intent) {
        handleDismissNotificationFromAction(context, intent)
        sendActionClickLog(context, intent)
    }

    private fun sendActionClickLog(context: Context, intent: Intent) {
        var message : NUINotificationMessage? = null
        var buttonInfo : NUINotificationButtonInfo? = null

        try {
            // The bundle's parcelables are the app's own classes, so the app's class loader must
            // be set before they are read.
            intent.setExtrasClassLoader(context.classLoader)

            intent.getBundleExtra(NUINotificationIntentBuilder.TOY_NOTIFICATION_BUNDLE_EXTRA)?.apply {
                message = ((this.getParcelable(NUINotificationIntentBuilder.TOY_PUSH_NOTIFICATION_MESSAGE)) as NUINotificationMessage?)
                buttonInfo = ((this.getParcelable(NUINotificationIntentBuilder.TOY_PUSH_ACTION_BUTTON_INFO)) as NUINotificationButtonInfo?)
            }

        } catch (ex : Exception) {
            ToyLog.e(Push.PUSH, "Catch exception when getting parcelable extra. message is : ${ex.message}")
        }

        // A failed or missing read leaves a value null, and then no log is sent; the exception
        // itself is only written to ToyLog.
        if ((message != null) && (buttonInfo != null)) {
            val executor = NUINotificationActionExecutor(context)
            executor.sendActionClickLog(message = message!!, buttonInfo = buttonInfo!!)
        }
    }

    fun processFromContext(context: Context, intent: Intent) {
        if (isNexonNotificationIntent(intent).not()) return
        processIntent(context, intent)
    }
}
