/*
 * Declares how a received message becomes a local push or a posted notification; onLocalPush may
 * throw JSONException.
 */
package com.callalin.platform.ui.push.interfaces

import android.content.Context
import android.os.Bundle

import com.callalin.platform.ui.push.model.NUINotificationMessage

import org.json.JSONException

interface FcmInterface {
    @Throws(JSONException::class)
    fun onLocalPush(context: Context, bundle: Bundle, message: NUINotificationMessage)

    fun notifyNotification(context: Context, message: NUINotificationMessage, extra: Bundle)
}
