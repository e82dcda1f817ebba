/*
 * Receives FCM messages and tokens and turns messages into local notifications, deferred pushes or
 * Unity calls. onMessageReceived copies the message data into a Bundle. Messages without the
 * sender key go to notifyOtherNotification, which acts only when the useTapjoyNoti meta-data flag
 * is set. Messages with that key become an NUINotificationMessage. If such a message asks for
 * activity detection and NUIUserActivityDetection reports a delay, it is saved and an alarm is set
 * for an hour later. Otherwise notifyNotification uses the foreground state and engine mode to
 * decide whether to build the notification here or hand it to the lazily chosen engine or native
 * FcmInterface.
 */
package com.callalin.platform.ui.push

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.google.firebase.messaging.RemoteMessage
import com.callalin.core.util.NXApplicationUtil
import com.callalin.core_ktx.core.android.NXPEngine
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Push
import com.callalin.core_ktx.core.utils.NXPDateUtil
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import com.callalin.platform.ui.push.interfaces.FcmInterface
import com.callalin.platform.ui.push.model.NUIActivityDetectionLogInfo
import com.callalin.platform.ui.push.model.NUINotificationMessage
import com.callalin.platform.ui.push.model.NUINotificationStyleInfo
import com.callalin.platform.ui.push.model.NUIPushInfo

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException

class NUIBaseFcmMessagingServiceImpl:FcmInterface {
    companion object {
        /**
         * Set on every onMessageReceived call, to null when no custom intent is passed, so each
         * message clears the intent left by an earlier one; as a companion field it is shared by
         * all instances.
         */
        var customPushIntent: Intent? = null
    }

    /**
     * Only messages whose data contains this key are built by this class; all others go to
     * notifyOtherNotification.
     */
    private val KEY_SENDER = "senderNPSN"
    /**
     * Chosen on first use from NXPEngine.isEngine. The choice then stays fixed for this
     * instance.
     */
    private val fcmInterface: FcmInterface by lazy {
        if (NXPEngine.isEngine) NUIFcmEngineImpl(this) else NUIFcmNativeImpl(this)
    }

    @JvmOverloads
    fun onMessageReceived(context: Context, remoteMessage: RemoteMessage, customIntent: Intent? = null) {
        ToyLog.dd("onMessageReceived: $remoteMessage")

        customIntent?.let {
            // The app class loader is set only for explicit intents, so their extras can be
            // unparceled with the app's own classes.
            if (customIntent.component != null) customIntent.setExtrasClassLoader(context.classLoader)
        }
        customPushIntent = customIntent

        val messageData = Bundle()
        remoteMessage.data.entries.forEach {
            messageData.putString(it.key, it.value)
        }
        // The message ID is added under google.message_id only when it is non-empty.
        remoteMessage.messageId?.let { messageId ->
            if (messageId.isNotEmpty()) {
                messageData.putString("google.message_id", messageId)
            }
        }

        // A bundle that holds only the message ID still takes this path, because the sender key
        // alone decides the route.
        if (messageData.isEmpty || !messageData.containsKey(KEY_SENDER)) {
            ToyLog.d(Push.PUSH, "Message bundle is empty")
            notifyOtherNotification(context, messageData, remoteMessage.data)
            return
        }

        // Check ActivityDetection
        val pushMessage = NUINotificationMessage.from(context, messageData)
        // Falls back to an empty JSON object when toJsonString returns null.
        pushMessage.originalJson = NXPJsonUtil.toJsonString(remoteMessage.data) ?: "{}"
        // Deferral is tried only when useActivity is "1" and the detector reports a delay; if
        // saving the alarm fails, the push is shown now instead of being dropped.
        if ("1" == pushMessage.useActivity &&
            NUIUserActivityDetection().isPushDelay(context)) {
            if(saveRemotePush(context, pushMessage, messageData)){
                return
            }
        }

        // A default NUIActivityDetectionLogInfo is passed because this push was not deferred.
        notifyNotification(context, pushMessage, messageData, NUIActivityDetectionLogInfo(), true)
    }

    /**
     * 최종 알림 생성 로직
     */
    fun notifyNotification(
        context: Context,
        message: NUINotificationMessage,
        bundle: Bundle,
        activityDetectionInfo: NUIActivityDetectionLogInfo,
        isRemotePush: Boolean
    ) {
        // NUIPush is told of every push that reaches this method, before any foreground filtering.
        NUIPush.getInstance().onPushReceive(context, message, activityDetectionInfo)

        val isRunningForeground = NXApplicationUtil.isRunningForeground(context)

        // In the foreground, engine builds hand the push to fcmInterface, while native builds show
        // it only when isForeground is "1" or isForce is set and otherwise drop it; in the
        // background it is always built here.
        if (isRunningForeground) {
            ToyLog.d(Push.PUSH, "Received message on foreground.")
            if (NXPEngine.isEngine) {
                ToyLog.d(Push.PUSH, "Engine received notification. message is " + bundle)
                fcmInterface.notifyNotification(context, message, bundle)
            } else {
                ToyLog.d(Push.PUSH, "Native App received notification.")
                if ("1" == message.isForeground || message.isForce) {
                    notifyNotification(context, message, bundle, isRemotePush)
                }
            }
        } else {
            ToyLog.d(
                Push.PUSH,
                "Received notification on Background. messageData length : ${bundle.keySet().size}, messageData : $bundle"
            )
            notifyNotification(context, message, bundle, isRemotePush)
        }
    }

    /**
     * Builds and posts the notification on an IO coroutine, so this method returns before the
     * notification appears.
     */
    fun notifyNotification(context: Context, message: NUINotificationMessage, bundle: Bundle, isRemotePush: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            val builder = NUINotificationBuilder(context)
            // A null styleInfo counts as non-banner; banner pushes get ".banner" appended, so
            // group "event" becomes "event.banner" and banners are grouped apart from plain
            // pushes.
            if (message.styleInfo?.styleType != NUINotificationStyleInfo.StyleType.Banner) {
                builder.setGroup(message.group)
            } else {
                val bannerGroup = message.group + ".banner"
                builder.setGroup(bannerGroup)
            }
            // The ID read here is passed to both build and notify.
            val currentNotificationId = NUINotificationSharedPreferenceUtils.getCurrentNotificationId(context)
            val notification = builder.build(context, message, isRemotePush, currentNotificationId)
            NUINotificationManager.notify(context, notification, currentNotificationId)
        }
    }

    /**
     * This override and notify below both forward to the lazily chosen implementation; notify only
     * adds a log line.
     */
    override fun notifyNotification(context: Context, msg: NUINotificationMessage, extra: Bundle) {
        fcmInterface.notifyNotification(context, msg, extra)
    }

    fun notify(context: Context, msg: NUINotificationMessage, extra: Bundle) {
        ToyLog.d(Push.PUSH, "Call Engine notifyNotification")
        fcmInterface.notifyNotification(context, msg, extra)
    }

    /**
     * A JSONException from the delegate propagates to the caller.
     */
    @Throws(JSONException::class)
    override fun onLocalPush(context: Context, bundle: Bundle, message: NUINotificationMessage) {
        fcmInterface.onLocalPush(context, bundle, message)
    }

    private fun notifyOtherNotification(
        context: Context,
        remoteMessageBundle: Bundle,
        messageData: Map<String, String>
    ) {
        // Messages without the sender key are handled only when the useTapjoyNoti meta-data is
        // true; otherwise they are silently ignored.
        if (NXApplicationUtil.getAppMetaDataTypeBoolean(context, "useTapjoyNoti")) {
            val json = NXPJsonUtil.toJsonString(messageData)

            if (NXApplicationUtil.isRunningForeground(context)) {
                // In the foreground the raw data goes to Unity as JSON and no notification is
                // posted.
                NUIUnity.unitySendMessage("NPAccount", "OnMessageReceived", json)
            } else {
                var body = remoteMessageBundle.getString("body", "")

                // When body is missing or empty, the message field is copied into body before the
                // notification message is built.
                if (body.isNullOrEmpty()) {
                    body = remoteMessageBundle.getString("message", "")
                    remoteMessageBundle.putString("body", body)
                }
                val pm = NUINotificationMessage.from(context, remoteMessageBundle)
                // The four-argument overload skips NUIPush.onPushReceive and the foreground
                // checks.
                notifyNotification(
                    context,
                    pm,
                    remoteMessageBundle,
                    isRemotePush = true
                )
            }
        }
    }

    fun onNewToken(context: Context, token: String) {
        ToyLog.dd("Notification.onNewToken, token:$token")

        // The token is stored before it is registered with NUIPush.
        NUIFcmUtil().storeRegistrationToken(context, token)
        NUIPush.getInstance().registerPush(context, token, null)
    }

    private fun saveRemotePush(
        context: Context,
        pushMessage: NUINotificationMessage,
        messageData: Bundle
    ): Boolean {
        // The time of day as HHmmss is both the saved key and the PendingIntent request code, so
        // 14:05:09 gives "140509" and code 140509; two pushes in the same second share one
        // PendingIntent, and the later alarm replaces the earlier.
        val pushId = NXPDateUtil.getCurrentTimeFormat("HHmmss")
        // The alarm fires one hour from now.
        val calendar = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 1) }
        var isSuccess = true
        // This lookup is outside the try, so a missing receiver class throws out of the method
        // instead of returning false.
        val broadcastClass = Class.forName("kr.co.callalin.npaccount.push.NPUserActivityReceiver")
        val intent = Intent(context, broadcastClass).apply { putExtra("pushId", pushId) }
        // FLAG_IMMUTABLE is added on Android 12 and later, where a mutability flag is required.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            pushId.toInt(),
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT
        )

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        try {
            // Without exact-alarm permission on Android 12 and later, an inexact alarm is set,
            // which the system may deliver after the hour has passed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManager.canScheduleExactAlarms().not()) {
                alarmManager.set(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    pendingIntent
                )
            } else {
                // setExactAndAllowWhileIdle fires at the set time even while the device is idle.
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    pendingIntent
                )
            }
            // Records the current time from changeHour with a zero offset, together with the last
            // stored user action.
            val actInfo = NUIActivityDetectionLogInfo(
                true,
                NXPDateUtil.changeHour(null, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", 0),
                previousActionInfo = NUIUserActivitySharedPreference(context).previousActionInfo
            )

            // Null bundle values become empty strings, so the saved map holds no nulls.
            val map = mutableMapOf<String, String>()
            messageData.keySet().forEach { key ->
                map[key] = messageData.getString(key) ?: ""
            }

            ToyLog.d(Push.ACTIVITY_DETECTION_PUSH, "[$pushId] Saved push info : $actInfo")

            // The push is saved under pushId, which the alarm intent also carries as its pushId
            // extra.
            NUIUserActivitySharedPreference(context).savePushInfo(
                pushId,
                NUIPushInfo(pushMessage, map.toMap(), actInfo)
            )
        } catch (e: Exception) {
            ToyLog.e(
                Push.ACTIVITY_DETECTION_PUSH,
                "Catch exception when registering an alarm. exception message is ${e.message}"
            )
            // A false result makes onMessageReceived show the push at once.
            isSuccess = false
        }

        return isSuccess
    }
}
