/*
 * Sends local push requests to NUILocalPushService and delivers fired pushes to app code.
 * dispatch, dispatchList and the cancel methods each pack a command value and a payload into an
 * Intent and start the service, which does the scheduling. When an alarm fires, onReceive loads
 * the stored NUINotificationData by id, saves it back as confirmed, sends a receive log, then
 * passes a Bundle to the receiver class saved by initLocalPush, so initLocalPush must run before
 * any push fires.
 */
package com.callalin.platform.ui.localpush

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Push
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import com.callalin.core_ktx.push.NXPPush
import com.callalin.platform.ui.push.NUIBaseFcmMessagingServiceImpl
import com.callalin.platform.ui.push.model.NUINotificationMessage
import java.lang.reflect.Method

class NUINotification {
    /**
     * Fixed values mark the log entry as a local push; meta and subject are added only when
     * non-empty, while body is always sent, so title "" and message "Hi" give no subject key and
     * body "Hi".
     */
    private fun localPushReceivedLog(bundle: Bundle) {
        val serviceId = NXPApplicationConfigManager.getInstance().getServiceId()
        val pushId: Any = bundle.getString("notificationID") ?: 0

        val logDataMap = mutableMapOf<String, Any>()
        logDataMap["pushlogtype"] = "0"
        logDataMap["toyserviceid"] = serviceId
        pushId.let { logDataMap["pushid"] = it }

        val meta = bundle.getString("meta") ?: ""
        if (meta.isNotEmpty()) {
            logDataMap["meta"] = meta
        }

        val title = bundle.getString("title") ?: ""
        if (title.isNotEmpty()) {
            logDataMap["subject"] = title
        }

        val body = bundle.getString("message") ?: ""

        logDataMap["body"] = body
        logDataMap["localpushflag"] = "1"
        logDataMap["pushsourcetype"] = "toy"

        val finalLogData: Map<String, Any> = logDataMap.toMap()
        // A missing npsn is sent as "0".
        val npsn = bundle.getString("npsn")?:"0"
        NXPPush.sendPushLog(finalLogData, npsn)
    }

    /**
     * Every value, including notificationID, goes into the Bundle as a String, and the log is sent
     * before delivery, so it goes out even when delivery fails.
     */
    private fun sendReceiveClass(context: Context, data: NUINotificationData, npsn: String?) {
        val bundle = Bundle()

        bundle.putString("title", data.title)
        bundle.putString("message", data.message)
        bundle.putString("meta", data.meta)
        bundle.putString("notificationID", data.notificationID.toString())
        bundle.putString("isLocalPush", "true")
        bundle.putString("npsn", npsn)

        localPushReceivedLog(bundle)

        // Any failure in lookup, in reflection or in the receiver's own onLocalPush is caught
        // below and only printed, so that push is then not delivered.
        try {
            val className =
                GNPersistent.loadReceiveClassName(context)
            // One fixed class name skips reflection and is served by
            // NUIBaseFcmMessagingServiceImpl with a parsed NUINotificationMessage.
            if (className == "kr.co.callalin.npaccount.push.NPFcmMessagingService") {
                val impl = NUIBaseFcmMessagingServiceImpl()
                val notificationMessage = NUINotificationMessage.from(context, bundle)
                impl.onLocalPush(context, bundle, notificationMessage)
            } else {
                // Other receivers need a public no-argument constructor and a public
                // onLocalPush(Context, Bundle); a new instance is made for each push.
                val localPushClass = Class.forName(className)
                val localPushMethod: Method = localPushClass.getMethod(
                    "onLocalPush",
                    Context::class.java,
                    Bundle::class.java
                )
                val localPushInstance = localPushClass.newInstance()
                localPushMethod.invoke(localPushInstance, context, bundle)
            }
        } catch (exception: Exception) {
                exception.printStackTrace()
            }
    }

    /**
     * 푸시의 발송날짜, 발송시각 정보로 푸시를 등록합니다..
     */
    fun dispatch(context: Context, data: NUINotificationData) {
        // Falls back to "{}" if serialization yields null, and sends the JSON unencoded.
        val jsonString = NXPJsonUtil.toJsonString(data) ?: "{}"
        dispatch(context, jsonString)
    }

    /**
     * 푸시의 발송날짜, 발송시각 정보로 푸시를 등록합니다..
     */
    fun dispatch(context: Context, dataList: List<NUINotificationData>) {
        val jsonString = NXPJsonUtil.toJsonString(dataList) ?: "{}"
        dispatchList(context, jsonString)
    }

    /*
         * 알림 등록
         */
    @JvmOverloads
    fun dispatch(context: Context, notificationDataString: String, base64Encoded: Boolean = false) {
        // @JvmOverloads gives Java callers a form without base64Encoded, which then defaults to
        // false.
        val intent = Intent(context, NUILocalPushService::class.java)
        intent.putExtra("command", 0)
        intent.putExtra("notification_data", notificationDataString)
        intent.putExtra("notification_base64_encoded", base64Encoded)
        context.startService(intent)
    }

    /*
         * 복수 개의 알림을 한번에 등록
         */
    @JvmOverloads
    fun dispatchList(context: Context, notificationDataListString: String, base64Encoded: Boolean = false) {
        val intent = Intent(context, NUILocalPushService::class.java)
        intent.putExtra("command", 1)
        intent.putExtra("notification_data_list", notificationDataListString)
        intent.putExtra("notification_base64_encoded", base64Encoded)
        context.startService(intent)
    }

    /*
         * 앱 실행 시 local push 호출된 이벤트를 받을 클래스를 등록함
         * 로컬 푸시를 사용하는 경우 꼭 호출해야 함.
         */
    fun initLocalPush(context: Context, receiveClassName: String) {
        GNPersistent.saveReceiveClassName(context, receiveClassName)
    }

    /*
         * 알림바에 표시된 모든 알림을 제거함
         */
    @Deprecated("")
    fun removeAllNotificationBarData(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }

    /*
         * receiver 에서 노티피케이션을 필요로 할때 구현
         */
    fun onReceive(context: Context, intent: Intent) {
        val extras = intent.extras
        if (extras != null) {
            // An Intent with extras but no id key is dropped; one without any extras goes on.
            if (!extras.containsKey("id")) {
                ToyLog.d(Push.PUSH, "containsKey \"id\" not found.")
                return
            }
        }

        val id = extras?.getInt("id")

        // Entries are keyed by the id as a decimal string, so id 7 gives "7"; a missing entry
        // leaves the fields below at 0 or null.
        val data = GNPersistent[context, "" + id]
        val npsn = extras?.getString("npsn")

        ToyLog.d(Push.PUSH, "NotificationData found ${data?.message}")

        // The entry is marked confirmed before saving, and NUINotificationRestore removes
        // confirmed entries instead of rescheduling them.
        val localPush = NUINotificationData(
            notificationID = data?.notificationID ?: 0,
            title = data?.title,
            message = data?.message,
            meta = data?.meta,
            time = data?.time,
            confirmedNotification = true,
            pushType = NUINotificationData.LOCAL_PUSH_TYPE_NOW
        )

        GNPersistent.safe(context, localPush)

        sendReceiveClass(context, localPush, npsn)
    }

    /**
     * 로컬푸시를 취소합니다.
     */
    fun cancel(context: Context, notificationIDs: IntArray) {
        val intent = Intent(context, NUILocalPushService::class.java)
        intent.putExtra("command", 3)
        // The ids travel as one int-array extra, under a different command value from the
        // single-id cancel.
        intent.putExtra("notification_ids", notificationIDs)
        context.startService(intent)
    }

    /**
     * 로컬푸시를 취소합니다.
     */
    fun cancel(context: Context, notificationID: Int) {
        val intent = Intent(context, NUILocalPushService::class.java)
        intent.putExtra("command", 2)
        intent.putExtra("notification_id", notificationID)
        context.startService(intent)
    }

    /**
     * 앱에 등록된 모든 로컬푸시를 취소합니다.
     */
    fun cancelAll(context: Context) {
        val intent = Intent(context, NUILocalPushService::class.java)
        intent.putExtra("command", 4)
        context.startService(intent)
    }


}
