/*
 * Describes a GET asking whether the device is registered as trusted, sent with no query values or
 * path variables. Its headers are rebuilt on every read, combining the credential's token with app
 * version, uuid and locale from common preferences.
 */
package com.callalin.core_ktx.core.networking.rpcs.inface.security.request

import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.requestpostman.request.NXPAuthRequestCredential
import com.callalin.core_ktx.core.networking.NXPHttpMethod
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.NXPSdkApiRequestBase

class NXPValidateTrustedDeviceRequest(
    override var authRequestCredential: NXPAuthRequestCredential
) : NXPSdkApiRequestBase() {
    override val httpMethod: NXPHttpMethod
        get() = NXPHttpMethod.GET

    override val path: String
        get() = "/use-case/trusted-device/registered-status"

    override val pathVariable: List<Pair<String, String>>?
        get() = null

    override val requestValues: Map<String, Any>?
        get() = null

    override val additionalHeaders: Map<String, Any>
        get() {
            val preferenceController = NXToyCommonPreferenceController.getInstance()
            // A null token is sent as an empty auth-token header rather than being left out.
            val npToken = authRequestCredential.getNpToken().orEmpty()
            return mapOf(
                "auth-token" to npToken,
                "app-ver" to preferenceController.getAppVersionCode(),
                "uuid" to preferenceController.getUUID(),
                "locale" to preferenceController.getLocale()
            )
        }
}
