/*
 * Handles local pushes without an engine bridge. In onLocalPush, a push that arrives while the app
 * is in the foreground is only logged. In the background it goes to service.notifyNotification
 * with false as the last argument.
 */
package com.callalin.platform.ui.push

import android.content.Context
import android.os.Bundle

import com.callalin.core.util.NXApplicationUtil
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Push
import com.callalin.platform.ui.push.interfaces.FcmInterface
import com.callalin.platform.ui.push.model.NUINotificationMessage

class NUIFcmNativeImpl(val service: NUIBaseFcmMessagingServiceImpl) : FcmInterface {

    override fun notifyNotification(
        context: Context,
        message: NUINotificationMessage,
        extra: Bundle
    ) {
    }

    override fun onLocalPush(context: Context, bundle: Bundle, message: NUINotificationMessage) {
        // Returning here means no service call is made for foreground local pushes.
        if (NXApplicationUtil.isRunningForeground(context)) {
            ToyLog.d(Push.LOCAL_PUSH, "Received local notification on foreground.")
            return
        }
        service.notifyNotification(context, message, bundle, false)
    }
}
