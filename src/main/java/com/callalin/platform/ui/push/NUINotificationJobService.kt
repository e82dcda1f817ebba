/*
 * Runs the work that a notification button tap deferred to JobScheduler. It decodes the message
 * and button info from the JSON strings that NUINotificationBroadcastReceiver stored in the job
 * extras. It then sends the click log and performs the button's action through
 * NUINotificationActionExecutor. All of this is done synchronously inside onStartJob.
 */
package com.callalin.platform.ui.push

import android.annotation.SuppressLint
import android.app.job.JobParameters
import android.app.job.JobService

import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Push
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import com.callalin.platform.ui.push.model.NUINotificationActionInfo
import com.callalin.platform.ui.push.model.NUINotificationButtonInfo
import com.callalin.platform.ui.push.model.NUINotificationMessage

@SuppressLint("SpecifyJobSchedulerIdRange")
internal class NUINotificationJobService : JobService() {
    override fun onStartJob(params: JobParameters): Boolean {
        val bundle = params.extras

        val messageJson = bundle.getString(NUINotificationIntentBuilder.TOY_PUSH_NOTIFICATION_MESSAGE)
        val buttonInfoJson = bundle.getString(NUINotificationIntentBuilder.TOY_PUSH_ACTION_BUTTON_INFO)

        var message : NUINotificationMessage? = null
        var buttonInfo : NUINotificationButtonInfo? = null

        try {
            // A decode failure is logged and leaves a value null, which skips both the log and the
            // action.
            message = NXPJsonUtil.fromObject<NUINotificationMessage>(messageJson, NUINotificationMessage::class.java)
            buttonInfo = NXPJsonUtil.fromObject<NUINotificationButtonInfo>(buttonInfoJson, NUINotificationButtonInfo::class.java)

        } catch (ex : Exception) {
            ToyLog.e(Push.PUSH, "Catch exception when getting parcelable extra. message is : ${ex.message}")
        }

        if ((message != null) && (buttonInfo != null)) {
            // NotDefined buttons neither log nor act.
            if (buttonInfo.actionInfo.action == NUINotificationActionInfo.Action.NotDefined) return false

            val executor = NUINotificationActionExecutor(applicationContext)
            executor.sendActionClickLog(message = message, buttonInfo = buttonInfo)
            executor.handleAction(message = message, buttonInfo = buttonInfo)
        }

        // Returning false tells the system the job is already finished, so jobFinished is never
        // called.
        return false
    }

    override fun onStopJob(params: JobParameters): Boolean {
        // No work outlives onStartJob, so there is nothing to retry when the job is stopped.
        return false
    }
}
