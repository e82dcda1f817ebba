/*
 * Builds the SDK API request that creates an auth token at a fixed path with no path variables. It
 * carries the caller's credential and two headers read from shared preferences.
 */
package com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.auth.request

import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.requestpostman.request.NXPAuthRequestCredential
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.NXPSdkApiRequestBase

class NXPCreateAuthTokenRequest(authRequestCredential: NXPAuthRequestCredential) :
    NXPSdkApiRequestBase() {
    override var authRequestCredential: NXPAuthRequestCredential = authRequestCredential

    override val path: String
        get() = "/use-case/auth-token/toy"

    override val pathVariable: List<Pair<String, String>>? = null

    /**
     * These values are read once, when the request is constructed. Preference changes after that
     * are not sent.
     */
    override val additionalHeaders: Map<String, Any> = run {
        val preferenceController = NXToyCommonPreferenceController.getInstance()
        mapOf(
            "uuid" to preferenceController.uuid,
            "app-ver" to preferenceController.appVersionCode
        )
    }
}
