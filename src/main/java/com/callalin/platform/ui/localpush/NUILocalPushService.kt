/*
 * Schedules and cancels local notifications as AlarmManager broadcasts, driven by integer commands
 * in the intent extras. onHandleIntent reads a command and its JSON payload, then calls dispatch.
 * dispatch turns the notification's time into a Calendar, stores the record through GNPersistent
 * and sets an alarm whose PendingIntent targets the chosen receiver. Cancelling rebuilds an equal
 * PendingIntent from the same receiver class and ID action, cancels it, and re-saves the record
 * with its time cleared; cancelAll walks those stored records to find the IDs.
 */
package com.callalin.platform.ui.localpush

import android.app.AlarmManager
import android.app.IntentService
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.SparseArray
import com.google.gson.reflect.TypeToken
import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Push
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import java.util.Calendar

/**
 * IntentService handles each queued intent on a single worker thread, one after another, and stops
 * itself when the queue is empty.
 */
internal class NUILocalPushService : IntentService("ToyLocalPushService") {
    companion object {

        /**
         * Prefers the newer receiver when the app manifest declares it; otherwise it loads the
         * legacy receiver class by name.
         */
        private fun getLocalPushReceiver(context: Context): Class<*> {
            return if (isReceiverDeclared(context, NPNOTIFICATION_RECEIVER_CLASS)) {
                Class.forName(NPNOTIFICATION_RECEIVER_CLASS)
            } else {
                Class.forName(LEGACY_RECEIVER_CLASS)
            }
        }

        /**
         * Scans the receivers registered for this package; a missing package or an app with no
         * receivers gives false.
         */
        private fun isReceiverDeclared(context: Context, receiverClassName: String): Boolean {
            try {
                val packageInfo = context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_RECEIVERS
                )
                packageInfo.receivers?.forEach {
                    if (it.name == receiverClassName) {
                        return true
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * Works on a local copy so a relative time can be replaced by its absolute equivalent
         * before saving; the Calendar starts at the current moment.
         */
        fun dispatch(context: Context, data: NUINotificationData) {
            var localNotificationData = data
            val calendar = Calendar.getInstance()
            when (localNotificationData.pushType) {
                // pushType 0 is an absolute time; the stored month is 1-based while Calendar.MONTH
                // is 0-based, so month 12 becomes 11 (December). Milliseconds keep the current
                // value.
                0 -> {
                    calendar[Calendar.YEAR] = localNotificationData.time!!.year
                    calendar[Calendar.MONTH] = localNotificationData.time!!.month - 1
                    calendar[Calendar.DATE] = localNotificationData.time!!.day
                    calendar[Calendar.HOUR_OF_DAY] = localNotificationData.time!!.hour
                    calendar[Calendar.MINUTE] = localNotificationData.time!!.minute
                    calendar[Calendar.SECOND] = localNotificationData.time!!.sec
                }

                // pushType 1 adds each field as an offset to now and lets Calendar carry overflow:
                // at 10:58:30, minute 2 and sec 45 give 11:01:15.
                1 -> {
                    calendar.add(Calendar.YEAR, localNotificationData.time!!.year)
                    calendar.add(Calendar.MONTH, localNotificationData.time!!.month)
                    calendar.add(Calendar.DAY_OF_MONTH, localNotificationData.time!!.day)
                    calendar.add(Calendar.HOUR_OF_DAY, localNotificationData.time!!.hour)
                    calendar.add(Calendar.MINUTE, localNotificationData.time!!.minute)
                    calendar.add(Calendar.SECOND, localNotificationData.time!!.sec)
                    // The result is rewritten as an absolute pushType 0 record with the month
                    // shifted back to 1-based, so the saved record holds the real fire time.
                    localNotificationData = NUINotificationData(
                        localNotificationData.notificationID,
                        localNotificationData.title,
                        localNotificationData.message,
                        localNotificationData.meta,
                        NUINotificationData.NXPLocalNotificationTime(
                            calendar[Calendar.YEAR],
                            calendar[Calendar.MONTH] + 1,
                            calendar[Calendar.DAY_OF_MONTH],
                            calendar[Calendar.HOUR_OF_DAY],
                            calendar[Calendar.MINUTE],
                            calendar[Calendar.SECOND]
                        ),
                        localNotificationData.confirmedNotification,
                        0
                    )
                }

                2 -> {
                    // pushType 2 fires five seconds from now; any other type leaves the calendar
                    // at the current moment.
                    calendar.add(Calendar.SECOND, 5)
                }

                else -> {}
            }
            ToyLog.d(Push.LOCAL_PUSH, "dispatch alarm regist calendar = $calendar")

            // Saved before scheduling because the broadcast carries only the ID and the user ID;
            // dispatching the same ID again overwrites its record.
            GNPersistent.safe(context, localNotificationData)

            val localPushReceiver = getLocalPushReceiver(context)

            // set the NotificationData for the Alarm
            val intent = Intent(context, localPushReceiver)
            // PendingIntent matching ignores extras and every request code is 0, so using the ID
            // as the action keeps each notification's alarm separate. Dispatching the same ID
            // replaces its earlier alarm.
            intent.action = "" + localNotificationData.notificationID
            intent.putExtra("id", localNotificationData.notificationID)
            intent.putExtra("npsn", NXToySessionManager.getInstance().validSession?.userId)
            // FLAG_IMMUTABLE is added from Android 12, where a mutability flag is required;
            // FLAG_UPDATE_CURRENT refreshes the extras of an existing match.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                else PendingIntent.FLAG_UPDATE_CURRENT
            )

            // trigger Alarm
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                    // 권한 없을 시에 정밀한 Alarm을 사용할 수 없으므로, Inexact Alarm 으로 설정
                    alarmManager[AlarmManager.RTC_WAKEUP, calendar.timeInMillis] = pendingIntent
                } else {
                    // With exact-alarm permission, or below Android 12, the alarm fires at the
                    // exact time even in Doze idle mode.
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
                }
            } catch (e: Exception) {
                // A scheduling failure is only logged; the record saved above stays in storage.
                ToyLog.d(Push.LOCAL_PUSH, "AlarmManager.set() failed. error message : " + e.message)
            }
        }

        fun getLocalNotifications(context: Context): SparseArray<NUINotificationData?> {
            return GNPersistent.getAll(context)
        }
        /**
         * Deletes every stored record without cancelling any alarm already set.
         */
        @Deprecated("")
        fun clearLocalNotifications(context: Context) {
            GNPersistent.deleteAll(context)
        }

        /**
         * Extra keys read by onHandleIntent; the Int constants below are the possible values of
         * the command extra.
         */
        const val KEY_COMMAND: String = "command"
        const val KEY_NOTIFICIATON_DATA_LIST: String = "notification_data_list"
        const val KEY_NOTIFICATION_DATA: String = "notification_data"
        const val KEY_NOTIFICATION_ID: String = "notification_id"
        const val KEY_NOTIFICATION_IDS: String = "notification_ids"
        const val KEY_NOTIFICATION_BASE64_ENCODED: String = "notification_base64_encoded"
        const val DISPATCH_COMMAND: Int = 0
        const val DISPATCH_LIST_COMMAND: Int = 1
        const val CANCEL_COMMAND: Int = 2
        const val CANCEL_LIST_COMMAND: Int = 3
        const val CANCEL_ALL_COMMAND: Int = 4
    }

    private fun internalCancel(context: Context, id: Int) {
        // 취소된 데이터는 시간을 비워서 다시 저장
        val localPushData: NUINotificationData? = GNPersistent[context, "" + id]
        if (localPushData != null) {
            localPushData.time = null
            GNPersistent.safe(context, localPushData)
        }

        // reset the NotificationData for cancelling the Alarm
        val localPushReceiver = getLocalPushReceiver(context)
        // Rebuilt with the same receiver class and ID action as in dispatch so it matches the
        // scheduled PendingIntent; the npsn extra plays no part in matching.
        val intent = Intent(context, localPushReceiver)
        intent.action = id.toString()
        intent.putExtra("id", id)
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT
        )

        // cancel Alarm
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        try {
            // Cancelling the alarm stops delivery, and cancelling the PendingIntent also
            // invalidates the token itself. Errors are logged and ignored.
            alarmManager.cancel(pendingIntent)
            pendingIntent.cancel()
        } catch (e: Exception) {
            ToyLog.d(Push.LOCAL_PUSH, "AlarmManager.cancel() or PendingIntent.cancel() error message : " + e.message)
        }
    }

    fun cancel(context: Context, id: Int) {
        internalCancel(context, id)
    }

    /**
     * IDs come from every stored record, including ones already cancelled, since cancelled records
     * are kept with a null time.
     */
    fun cancelAll(context: Context) {
        val localPushList = getLocalNotifications(context)
        for (i in 0 until localPushList.size()) {
            val key = localPushList.keyAt(i)
            ToyLog.dd("KeyAt $key")
            internalCancel(context, key)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onHandleIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        // A missing command defaults to -1, which matches no branch, so the intent is ignored.
        when (intent.getIntExtra(KEY_COMMAND, -1)) {
            DISPATCH_COMMAND -> {
                var data: NUINotificationData? = null
                try {
                    // A parse failure is logged and leaves data null, which ends handling.
                    data = NXPJsonUtil.fromObject(intent.getStringExtra(KEY_NOTIFICATION_DATA), NUINotificationData::class.java)
                } catch (e: Exception) {
                    ToyLog.d(Push.LOCAL_PUSH, "Failed to parse local push notification data : $e")
                    e.printStackTrace()
                }

                if (data == null) {
                    return
                }
                // When the sender flags the payload as Base64, NUINotificationData.decode runs
                // before dispatch.
                if (intent.getBooleanExtra(KEY_NOTIFICATION_BASE64_ENCODED, false)) {
                    data = NUINotificationData.decode(data)
                }
                dispatch(applicationContext, data)
            }

            DISPATCH_LIST_COMMAND -> {
                var dataList: List<*>? = null
                try {
                    // Gson needs the parameterized List<NUINotificationData> type to build typed
                    // elements; a failure leaves the list null and nothing is dispatched.
                    val type = TypeToken.getParameterized(List::class.java, NUINotificationData::class.java).type
                    dataList = NXPJsonUtil.fromObject<List<*>>(intent.getStringExtra(KEY_NOTIFICIATON_DATA_LIST), type)
                } catch (e: Exception) {
                    ToyLog.d(Push.LOCAL_PUSH, "Failed to parse local push notification data list : $e")
                    e.printStackTrace()
                }
                val base64Encoded = intent.getBooleanExtra(KEY_NOTIFICATION_BASE64_ENCODED, false)
                if (dataList != null) {
                    // Entries are dispatched in list order, all with the same Base64 flag.
                    dataList.forEach{
                        dispatch(applicationContext, if (base64Encoded) NUINotificationData.decode(it as NUINotificationData) else it as NUINotificationData)
                    }
                }
            }

            CANCEL_COMMAND -> {
                // A missing ID becomes -1 and is still passed to cancel.
                cancel(applicationContext, intent.getIntExtra(KEY_NOTIFICATION_ID, -1))
            }

            CANCEL_LIST_COMMAND -> {
                val extraIntArray = intent.getIntArrayExtra(KEY_NOTIFICATION_IDS)
                if (extraIntArray != null) {
                    extraIntArray.forEach{
                        cancel(applicationContext, it)
                    }
                }
            }

            CANCEL_ALL_COMMAND -> {
                cancelAll(applicationContext)
            }
        }
    }
}
