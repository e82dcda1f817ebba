/*
 * Builds a GET request for the base-plate recipes of one group. Its headers come from shared
 * preferences and the application config, and its credential comes from the current session.
 */
package com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.plate.request

import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.requestpostman.request.NXPAuthRequestCredential
import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.networking.NXPHttpMethod
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.NXPSdkApiRequestBase

class NXPPlateRequest(val group: Int) : NXPSdkApiRequestBase() {
    override val httpMethod: NXPHttpMethod
        get() = NXPHttpMethod.GET

    override val pathVariable: List<Pair<String, String>>
        get() = emptyList()

    override val path: String
        get() = "/contents/base-plate/recipes"

    /**
     * These headers are built once at construction, so a locale or country change needs a new
     * request.
     */
    override val additionalHeaders: Map<String, Any> =
        buildMap<String, Any> {
            val pc = NXToyCommonPreferenceController.getInstance()
            val appConfig = NXPApplicationConfigManager.getInstance()

            this["locale"] = pc.locale
            this["accept-country"] = pc.country
            this["app-market"] = appConfig.storeType
            this["app-package"] = pc.appId
        }

    /**
     * The credential is taken from the session when the request is created. Because it is a var,
     * it can be replaced before sending.
     */
    override var authRequestCredential: NXPAuthRequestCredential =
        NXToySessionManager.getInstance().authRequestCredential

    /**
     * For example, NXPPlateRequest(3) sends group-code mapped to 3.
     */
    override val requestValues: Map<String, Any> = mapOf("group-code" to group)
}
