/*
 * Receives the broadcast fired by a notification action button, dismisses that notification and
 * defers the button's work to NUINotificationJobService through JobScheduler. The message and
 * button info are read as parcelables from the nested bundle, then re-encoded as JSON strings,
 * because a job's PersistableBundle holds only simple values. The job service decodes them under
 * the same keys. If either object can't be read, the notification is still cancelled but no job is
 * scheduled.
 */
package com.callalin.platform.ui.push

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.PersistableBundle

import com.callalin.core.toylog.ToyLog
import com.callalin.core.util.NXJsonUtil
import com.callalin.platform.ui.push.model.NUINotificationButtonInfo
import com.callalin.platform.ui.push.model.NUINotificationMessage

internal class NUINotificationBroadcastReceiver : BroadcastReceiver() {

    /**
     * Returns false only for ClassNotFoundException; other errors from loading the class propagate
     * to the caller.
     */
    private fun isClassExist(className : String) : Boolean {
        return try {
            Class.forName(className)
            true
        } catch (ex : ClassNotFoundException) {
            false
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        var notificationId = -1
        var message : NUINotificationMessage? = null
        var buttonInfo : NUINotificationButtonInfo? = null

        try {
            // Needed so the parcelables in the nested bundle unmarshal with the app's classes.
            intent.setExtrasClassLoader(context.classLoader)

            notificationId = intent.getIntExtra(NUINotificationIntentBuilder.TOY_PUSH_NOTIFICATION_ID, -1)

            intent.getBundleExtra(NUINotificationIntentBuilder.TOY_NOTIFICATION_BUNDLE_EXTRA)?.apply {
                message = ((this.getParcelable(NUINotificationIntentBuilder.TOY_PUSH_NOTIFICATION_MESSAGE)) as NUINotificationMessage?)
                buttonInfo = ((this.getParcelable(NUINotificationIntentBuilder.TOY_PUSH_ACTION_BUTTON_INFO)) as NUINotificationButtonInfo?)
            }

        } catch (ex : Exception) {
            ToyLog.e("Catch exception when getting parcelable extra. message is : ${ex.message}")
        }

        // Cancelling happens before the payload check, so a tap dismisses the notification even
        // when its payload can't be read. Ids of 0 or below are skipped.
        if (notificationId > 0) NUINotificationManager.cancel(context, notificationId)

        if ((message != null) && (buttonInfo != null)) {
            val className = "com.callalin.platform.ui.push.NUINotificationJobService"

            //jobScheduler 을 사용하기 위해서는 NUINotificationJobService 이 클래스가 존재해야 한다.
            if (isClassExist(className).not()) {
                return
            }

            // 알림 액션 처리용 job id
            val service = JobInfo.Builder(
                18322,
                ComponentName(context, NUINotificationJobService::class.java)
            ).apply {
                val messageJson = NXJsonUtil.toJsonString(message!!)
                val buttonInfoJson = NXJsonUtil.toJsonString(buttonInfo!!)

                // A zero override deadline lets the job run as soon as possible; no other
                // constraints are set.
                setOverrideDeadline(0)
                setExtras(
                    PersistableBundle().also {
                        it.putString(NUINotificationIntentBuilder.TOY_PUSH_NOTIFICATION_MESSAGE, messageJson)
                        it.putString(NUINotificationIntentBuilder.TOY_PUSH_ACTION_BUTTON_INFO, buttonInfoJson)
                    }
                )
            }.build()

            val jobService = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            // The job id is fixed, so scheduling again replaces a still-pending job with that id.
            // For example, two quick taps leave only the second job.
            jobService.schedule(service)
        }
    }
}
