/*
 * Builds a GET for the push policies of the signed-in user. The service id and session token are
 * read once, when the object is made, and are placed in the path.
 */
package com.callalin.core.push.request.v2

import com.callalin.core.android.NXPApplicationConfigInterface
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.push.result.v2.NXToyGetPolicyResult
import com.callalin.core.requestpostman.constants.NXToyRequestMethod
import com.callalin.core.requestpostman.request.NXToyRequest
import com.callalin.core.session.NXToySessionManager

/**
 * Reads the user's push policies from the push server, in the given locale.
 */
class NXToyGetPolicyRequest(locale: String) : NXToyRequest(NXPApplicationConfigInterface.ServerType.Push) {
    init {
        val serviceId = NXPApplicationConfigManager.getInstance().serviceId
        val npToken = NXToySessionManager.getInstance().session.nptoken
        addPathToHttpURL("/sdk/push/policy/svcID/$serviceId/npToken/$npToken")
        // The locale is sent in a header named locale, and the reply is read into
        // NXToyGetPolicyResult.
        putMessageHeader(mapOf("locale" to locale))
        setMethod(NXToyRequestMethod.GET)
        setResultClass(NXToyGetPolicyResult::class.java)
    }
}
