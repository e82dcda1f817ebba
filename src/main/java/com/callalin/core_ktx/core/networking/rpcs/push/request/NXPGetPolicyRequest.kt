/*
 * Describes a GET request for the push policy. The locale travels as a header. The service ID and
 * session token are read at construction as path variables, and the path getter passes them
 * through assembledPaths.
 */
package com.callalin.core_ktx.core.networking.rpcs.push.request

import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.networking.NXPHttpMethod
import com.callalin.core_ktx.core.networking.interfaces.assembledPaths

internal class NXPGetPolicyRequest (locale: String): NXPPushRequestBase() {
    override val path: String
        get() = "/sdk/push/policy/${this.assembledPaths()}"

    override val httpMethod: NXPHttpMethod
        get() = NXPHttpMethod.GET

    override val pathVariable: List<Pair<String, String>>
    override var requestValues: Map<String, Any> = emptyMap()
    override val additionalHeaders: Map<String, Any>

    init {
        additionalHeaders = mapOf(
            "locale" to locale
        )
        // buildList keeps svcID before npToken. Both values are read once, so a later change to
        // the session token does not reach an existing request.
        pathVariable = buildList {
            add(Pair("svcID", NXPApplicationConfigManager.getInstance().serviceId))
            add(Pair("npToken", NXToySessionManager.getInstance().session.nptoken))
        }
    }
}
