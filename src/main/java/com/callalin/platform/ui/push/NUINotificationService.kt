/*
 * Runs a notification button's action on the IntentService worker thread. It reads the message and
 * button info from the intent and skips intents where either is missing or the action is
 * NotDefined. Otherwise it sends the click log and then performs the action.
 */
package com.callalin.platform.ui.push

import android.app.IntentService
import android.content.Intent
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Push
import com.callalin.platform.ui.push.model.NUINotificationActionInfo
import com.callalin.platform.ui.push.model.NUINotificationButtonInfo
import com.callalin.platform.ui.push.model.NUINotificationMessage

class NUINotificationService @JvmOverloads constructor(val name: String? = "NXPNotificationService") :
    IntentService(name) {

    @Deprecated("Deprecated in Java")
    override fun onHandleIntent(intent: Intent?) {
        intent ?: return

        var btnInfo: NUINotificationButtonInfo? = null
        var message: NUINotificationMessage? = null
        // A failure to read either extra is logged and leaves the value null, which the check
        // below turns into an early return.
        try {
            message = intent
                .getParcelableExtra("NOTIFICATION_MESSAGE")
            btnInfo = intent
                .getParcelableExtra("BUTTON_INFO")
        } catch (e: Exception) {
            ToyLog.e(
                Push.PUSH,
                "Catch exception when getting parcelable extra. message is : " + e.message
            )
        }

        if (message == null || btnInfo == null || btnInfo.actionInfo.action == NUINotificationActionInfo.Action.NotDefined) {
            return
        }

        val executor = NUINotificationActionExecutor(applicationContext)
        executor.sendActionClickLog(message, btnInfo)
        executor.handleAction(message, btnInfo)
    }
}
