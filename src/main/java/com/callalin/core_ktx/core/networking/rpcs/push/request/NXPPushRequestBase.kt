/*
 * Gives push RPC requests their shared defaults: the standard headers, empty additional headers,
 * and the push server's base URL from the application config. Subclasses supply the path, path
 * variables and body, and they may override baseUrl or additionalHeaders.
 */
package com.callalin.core_ktx.core.networking.rpcs.push.request

import com.callalin.core.android.NXPApplicationConfigInterface
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core_ktx.core.networking.interfaces.NXPRequest
import com.callalin.core_ktx.core.utils.NXPDateUtil

const val TIME_ZONE_UTC_HEADER_FIELD_NAME = "timeZone"
const val X_TOY_SERVICE_ID_HEADER_FIELD_NAME = "x-toy-service-id"

abstract class NXPPushRequestBase : NXPRequest {
    /**
     * Built once per request instance. The time zone offset and service id therefore reflect the
     * moment the request object was created, not when it is sent.
     */
    override val headers: MutableMap<String, Any> = mutableMapOf(Pair(TIME_ZONE_UTC_HEADER_FIELD_NAME, NXPDateUtil.getCurrentTimeZoneOffset()),
        Pair(X_TOY_SERVICE_ID_HEADER_FIELD_NAME, NXPApplicationConfigManager.getInstance().serviceId))

    override val additionalHeaders: Map<String, Any>? = emptyMap()

    override val baseUrl: String =
        NXPApplicationConfigManager.getInstance().getServerURL(NXPApplicationConfigInterface.ServerType.Push)

}
