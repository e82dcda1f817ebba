/*
 * Builds a POST that sends the user's push policy choices together with the caller's identity. The
 * service id, session token and this installation's uuid are all read when the object is made.
 */
package com.callalin.core.push.request.v2

import com.callalin.core.android.NXPApplicationConfigInterface
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.requestpostman.constants.NXToyRequestMethod
import com.callalin.core.requestpostman.request.NXToyRequest
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core.session.NXToySessionManager

/**
 * Stores the user's push policies on the push server: push holds the toy-wide ones, kind the
 * game's own, each as policy key to enabled.
 */
class NXToyPostPolicyRequest(push: Map<String, Any>?, kind: Map<String, Any>?) :
    NXToyRequest(NXPApplicationConfigInterface.ServerType.Push) {
    init {
        addPathToHttpURL("/sdk/push/policy")
        val body = mutableMapOf<String, Any>(
            "svcID" to NXPApplicationConfigManager.getInstance().serviceId,
            "npToken" to NXToySessionManager.getInstance().session.nptoken,
            "udid" to NXToyCommonPreferenceController.getInstance().uuid,
            "platform" to "1"
        )
        // A null map leaves its key out of the body instead of sending null; with both null, only
        // the four identifying fields are sent.
        push?.let { body["push"] = it }
        kind?.let { body["kind"] = it }
        setMessageBody(body)
        setMethod(NXToyRequestMethod.POST)
        // The reply is read as a plain NXToyResult.
        setResultClass(NXToyResult::class.java)
    }
}
