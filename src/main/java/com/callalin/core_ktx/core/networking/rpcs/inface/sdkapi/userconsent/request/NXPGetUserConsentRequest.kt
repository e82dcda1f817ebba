/*
 * Describes a GET that reads a user's stored consent agreement for one game and placement,
 * identifying the user by a guid header plus authorization.
 */
package com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.userconsent.request

import com.callalin.core_ktx.core.networking.NXPHttpMethod
import com.callalin.core_ktx.core.networking.interfaces.assembledPaths

class NXPGetUserConsentRequest (
    gid : String,
    guid : String,
    placementCode : String
) : NXPUserConsentRequestBase() {

    override val httpMethod: NXPHttpMethod = NXPHttpMethod.GET

    override val additionalHeaders: Map<String, Any> = mapOf(
        "guid" to guid
    ).addAuthorization()

    override val pathVariable: List<Pair<String, String>> = listOf(
        "game" to gid,
        "placement" to placementCode
    )

    /**
     * Same path as the send request; only the HTTP method tells the two apart.
     */
    override val path: String = "/user-meta/consent-popup/${assembledPaths()}/agreement"
}
