/*
 * Describes a GET for the consent popup contents of one game and placement. It sends an optional
 * country as a request value, and guid, locale and authorization as headers.
 */
package com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.userconsent.request

import com.callalin.core_ktx.core.networking.NXPHttpMethod
import com.callalin.core_ktx.core.networking.interfaces.assembledPaths

class NXPGetConsentPopupRequest (
    gid : String,
    placementCode : String,
    guid : String,
    country: String?,
    locale : String
) : NXPUserConsentRequestBase() {

    override val httpMethod: NXPHttpMethod = NXPHttpMethod.GET

    /**
     * A null or empty country leaves this map empty, so no country value is sent.
     */
    override val requestValues: Map<String, Any> = buildMap {
        if (!country.isNullOrEmpty()) {
            put("country", country)
        }
    }

    override val additionalHeaders: Map<String, Any> = mapOf(
        "guid" to guid,
        "locale" to locale
    ).addAuthorization()

    override val pathVariable: List<Pair<String, String>> = listOf(
        "game" to gid,
        "placement" to placementCode
    )

    override val path: String = "/contents/consent-popup/${assembledPaths()}"
}
