/*
 * Routes push messages to the Unity and Unreal bridges (NUIUnity, NUIUnreal), using the owning
 * service as a fallback. notifyNotification turns the message's "extension" string into a nested
 * object and sends the result to both bridges. If that fails and the message is not forced, it
 * hands the message to service.notifyNotification. It then makes that same service call for
 * foreground ("1") or forced messages. onLocalPush forwards to the bridges only while the app is
 * in the foreground and otherwise defers to the service.
 */
package com.callalin.platform.ui.push

import android.content.Context
import android.os.Bundle

import com.callalin.core.util.NXApplicationUtil
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Push
import com.callalin.platform.ui.push.interfaces.FcmInterface
import com.callalin.platform.ui.push.model.NUINotificationMessage
import com.callalin.platform.ui.push.model.toJsonForEngine

import org.json.JSONException
import org.json.JSONObject

class NUIFcmEngineImpl(val service: NUIBaseFcmMessagingServiceImpl) : FcmInterface {
    override fun notifyNotification(
        context: Context,
        message: NUINotificationMessage,
        extra: Bundle
    ) {
        ToyLog.d(Push.LOCAL_PUSH, "Notification : Engine notifyNotification")
        val isForce = message.isForce

        try {
            ToyLog.d(Push.LOCAL_PUSH, "Notify Engine sendMessage")
            val json = JSONObject(message.originalJson)
            // The extension field arrives as a string; forward it as a nested object
            if (json.has("extension")) {
                val extensionStr = json.optString("extension", "{}")
                json.remove("extension")
                // JSONObject throws JSONException if the string is not a JSON object, which lands
                // in the Exception catch and triggers the fallback; e.g. "{\"a\":1}" becomes
                // {"a":1}.
                json.put("extension", JSONObject(extensionStr))
            }
            // Written back only after a successful parse, so later service calls see the nested
            // form.
            message.originalJson = json.toString()
            NUIUnity.unitySendMessage("NPAccount", "OnReceiveNotification", message.originalJson)
            NUIUnreal.forwardNotification(message.toJsonForEngine().toString())
        } catch (unlink: UnsatisfiedLinkError) {
            unlink.printStackTrace()
            // Forced messages skip this because the check after the try already sends them to the
            // service.
            if (!isForce) {
                service.notifyNotification(context, message, extra, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (!isForce) {
                service.notifyNotification(context, message, extra, true)
            }
        }

        if ("1" == message.isForeground || isForce) {
            service.notifyNotification(context, message, extra, true)
        }
    }

    /**
     * JSONException from building or extending the payload is not caught here and propagates to
     * the caller.
     */
    @Throws(JSONException::class)
    override fun onLocalPush(context: Context, bundle: Bundle, message: NUINotificationMessage) {
        ToyLog.d(Push.LOCAL_PUSH, "Received local notification on Engine onLocalPush")
        if (NXApplicationUtil.isRunningForeground(context)) {
            ToyLog.d(Push.LOCAL_PUSH, "Received local notification on foreground at Engine.")
            val data = message.toJsonForEngine()
            // The notifyNotification path does not add this key.
            data.put("isLocalPush", true)
            val dataStr = data.toString()
            NUIUnity.unitySendMessage("NPAccount", "OnReceiveNotification", dataStr)
            NUIUnreal.forwardNotification(dataStr)
            return
        }
        // Passes false as the last argument, whereas notifyNotification passes true.
        service.notifyNotification(context, message, bundle, false)
    }
}
